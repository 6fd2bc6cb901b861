/*
 * Holds a layout's form container, code and password inputs, two checkboxes, submit button,
 * progress bar and message texts as final fields, with a protected view-model slot that is never
 * assigned here. A subclass calls the constructor once with the ViewDataBinding arguments followed
 * by eleven views in declared order, and each lands in the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class IntroBindingBase extends ViewDataBinding {

    public final android.widget.Button submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final android.widget.TextView activationMessage;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.EditText codeEditText;
    /**
     * The Guideline is a ConstraintLayout helper, kept here like any other view reference.
     */
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.CheckBox checkBox;
    public final android.widget.ProgressBar loadingProgressBar;
    public final android.widget.TextView macAddress;
    public final android.widget.EditText passwordEditText;
    public final android.widget.CheckBox showPassCheckbox;

    /**
     * Stays null unless other code sets it.
     */
    protected com.britetro.uhd4kplus.ui.intro.IntroViewModel mViewModel;

    protected IntroBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.Button submitButton,
            androidx.constraintlayout.widget.ConstraintLayout formLayout,
            android.widget.TextView activationMessage,
            android.widget.ImageView backgroundImage,
            android.widget.EditText codeEditText,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.CheckBox checkBox,
            android.widget.ProgressBar loadingProgressBar,
            android.widget.TextView macAddress,
            android.widget.EditText passwordEditText,
            android.widget.CheckBox showPassCheckbox) {
        super(bindingComponent, root, localFieldCount);
        // Two EditTexts and two CheckBoxes share types, so their positions in the call decide
        // which field gets which view, and a swap would still compile.
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.activationMessage = activationMessage;
        this.backgroundImage = backgroundImage;
        this.codeEditText = codeEditText;
        this.guideline = guideline;
        this.checkBox = checkBox;
        this.loadingProgressBar = loadingProgressBar;
        this.macAddress = macAddress;
        this.passwordEditText = passwordEditText;
        this.showPassCheckbox = showPassCheckbox;
    }
}
