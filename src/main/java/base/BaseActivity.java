/*
 * Gives every screen one start-up order. Subclasses supply the layout, the variable id and the
 * view model, and onCreate binds them and flushes the bindings so the views show its values at
 * once.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dagger.android.AndroidInjection;

/**
 * A screen: injects it, makes its binding from its layout and hands the view model to it.
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private B binding;

    /** The binding variable that takes the view model. */
    public abstract int getBindingVariable();

    public abstract int getLayoutResId();

    public abstract V createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so that injected fields, such as a view-model factory,
        // exist before createViewModel runs below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        binding.setVariable(getBindingVariable(), createViewModel());
        binding.executePendingBindings();
    }

    public B getBinding() {
        return binding;
    }
}
