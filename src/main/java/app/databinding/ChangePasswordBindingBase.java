/*
 * Keeps fixed references to a layout's three text inputs, buttons, checkbox, titles and progress
 * bar, plus a protected slot for its view model. A subclass builds it once, passing the
 * ViewDataBinding arguments first and then every view in declaration order, and each view goes to
 * the same-named field. The view model field is declared but never set here.
 */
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
    public final android.widget.Button resetAppButton;
    public final android.widget.Button initialFocusView;
    public final android.widget.CheckBox autoplaySwitch;
    public final android.widget.Button saveButton;

    protected settings.ChangePasswordViewModel mViewModel;

    protected ChangePasswordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView advancedTitle,
            android.widget.EditText confirmPasswordInput,
            android.widget.TextView dialogTitle,
            android.widget.ProgressBar loading,
            android.widget.EditText oldPasswordInput,
            android.widget.EditText newPasswordInput,
            android.widget.Button resetAppButton,
            android.widget.Button initialFocusView,
            android.widget.CheckBox autoplaySwitch,
            android.widget.Button saveButton) {
        // Java requires the parent constructor first; the component, root and localFieldCount go
        // to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.advancedTitle = advancedTitle;
        // Three EditTexts and three Buttons share types, so argument order is the only thing
        // keeping each field on the right view.
        this.confirmPasswordInput = confirmPasswordInput;
        this.dialogTitle = dialogTitle;
        this.loading = loading;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.resetAppButton = resetAppButton;
        this.initialFocusView = initialFocusView;
        this.autoplaySwitch = autoplaySwitch;
        this.saveButton = saveButton;
    }
}
