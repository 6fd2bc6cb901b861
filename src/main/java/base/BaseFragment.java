/*
 * Spreads the binding steps over the fragment lifecycle. The fragment is injected on attach,
 * creates the view model once in onCreate and inflates the binding in onCreateView. Only in
 * onViewCreated is the view model handed to the binding, when both are sure to exist.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * A settings page: injects it, makes its view model and its binding, and hands the one to the other.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    private B binding;
    private V viewModel;

    /** The binding variable that takes the view model. */
    public abstract int getBindingVariable();

    public abstract int getLayoutResId();

    public abstract V createViewModel();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are ready before onCreate calls
        // createViewModel.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }

    public B getViewDataBinding() {
        return binding;
    }
}
