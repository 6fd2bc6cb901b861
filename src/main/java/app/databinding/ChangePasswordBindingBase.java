package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class ChangePasswordBindingBase extends ViewDataBinding {

    public final android.widget.TextView advancedTitle;
    public final android.widget.EditText confirmPasswordInput;
    public final android.widget.TextView dialogTitle;
    public final android.widget.ProgressBar loading;
    public final android.widget.EditText oldPasswordInput;
    public final android.widget.EditText newPasswordInput;
    public final android.widget.Button secondButton;
    public final android.widget.Button initialFocusView;
    public final android.widget.CheckBox autoplaySwitch;
    public final android.widget.Button firstButton;

    protected settings.ChangePasswordViewModel mViewModel;

    protected ChangePasswordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView advancedTitle,
            android.widget.EditText confirmPasswordInput,
            android.widget.TextView dialogTitle,
            android.widget.ProgressBar loading,
            android.widget.EditText oldPasswordInput,
            android.widget.EditText newPasswordInput,
            android.widget.Button secondButton,
            android.widget.Button initialFocusView,
            android.widget.CheckBox autoplaySwitch,
            android.widget.Button firstButton) {
        super(bindingComponent, root, localFieldCount);
        this.advancedTitle = advancedTitle;
        this.confirmPasswordInput = confirmPasswordInput;
        this.dialogTitle = dialogTitle;
        this.loading = loading;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.secondButton = secondButton;
        this.initialFocusView = initialFocusView;
        this.autoplaySwitch = autoplaySwitch;
        this.firstButton = firstButton;
    }
}
