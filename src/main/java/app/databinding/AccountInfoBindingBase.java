/*
 * Keeps fixed references to one layout's views plus a protected slot for an account-info variable,
 * so a subclass can hand over everything it found in the inflated tree in a single constructor
 * call. ViewDataBinding receives the component, root view and local field count, and each
 * remaining argument lands in the field of the same name. Nothing in this class reads or assigns
 * the variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class AccountInfoBindingBase extends ViewDataBinding {

    /**
     * Public and final: set exactly once in the constructor, so callers read the view directly
     * without any lookup and can never swap it.
     */
    public final android.widget.TextView dialogApp;
    public final android.widget.TextView dialogTitle;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout4;
    public final android.widget.LinearLayout linearLayout5;
    public final android.widget.LinearLayout linearLayout6;
    public final android.widget.TextView createDateText;
    public final android.widget.TextView expireDateText;
    public final android.widget.TextView tvIsTrial;
    public final android.widget.TextView tvMacAddress;
    public final android.widget.TextView accountNameText;
    public final android.widget.TextView versionText;

    /**
     * Never assigned here, so it stays null until other code sets it.
     */
    protected userinfo.AccountInfo mUserInfo;

    protected AccountInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView dialogApp,
            android.widget.TextView dialogTitle,
            android.widget.LinearLayout linearLayout,
            android.widget.LinearLayout linearLayout2,
            android.widget.LinearLayout linearLayout3,
            android.widget.LinearLayout linearLayout4,
            android.widget.LinearLayout linearLayout5,
            android.widget.LinearLayout linearLayout6,
            android.widget.TextView createDateText,
            android.widget.TextView expireDateText,
            android.widget.TextView tvIsTrial,
            android.widget.TextView tvMacAddress,
            android.widget.TextView accountNameText,
            android.widget.TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        // Fourteen arguments follow the super call, and most are TextViews or LinearLayouts. A
        // subclass that passes two of the same type in swapped order still compiles but attaches
        // each field to the other view.
        this.dialogApp = dialogApp;
        this.dialogTitle = dialogTitle;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.createDateText = createDateText;
        this.expireDateText = expireDateText;
        this.tvIsTrial = tvIsTrial;
        this.tvMacAddress = tvMacAddress;
        this.accountNameText = accountNameText;
        this.versionText = versionText;
    }
}
