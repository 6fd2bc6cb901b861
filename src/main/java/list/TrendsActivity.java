package list;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.RecyclerListBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * All movies by rating.
 */
public class TrendsActivity extends BaseActivity<RecyclerListBase, ListViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private ListViewModel viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trends;
    }

    @Override
    public ListViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ListViewModel.class);
        return viewModel;
    }
}
