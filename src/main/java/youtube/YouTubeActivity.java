package youtube;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.YouTubePlayerBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * Plays a trailer.
 */
public class YouTubeActivity extends BaseActivity<YouTubePlayerBase, YouTubeState> {

    @Inject ViewModelFactory viewModelFactory;
    private YouTubeState viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_youtube;
    }

    @Override
    public YouTubeState createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(YouTubeState.class);
        return viewModel;
    }
}
