/*
 * Binds the change-password dialog's views and sends clicks on its two buttons to a
 * ChangePasswordViewModel. Construction maps 11 view slots, wraps this binding in two
 * BindingClickListener objects with ids 1 and 2, and marks everything dirty. setViewModel stores
 * the model, sets bit 0x1 and asks for a rebind. executeBindings attaches the listeners only when
 * bit 0x2 is set, which invalidateAll provides. A click comes back through onClick with its id and
 * goes to whatever model is stored at that moment, so swapping the model needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.britetro.uhd4kplus.active.R;
import settings.ChangePasswordViewModel;

public class ChangePasswordDialogBinding extends ChangePasswordBindingBase implements BindingClickListener.Callback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the root, saveButton and resetAppButton, which are not in this table;
        // the views listed here take slots 3 to 10.
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.old_password, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.confirm_password, 6);
        sViewsWithIds.put(R.id.advanced_title, 7);
        sViewsWithIds.put(R.id.runOnStart, 8);
        sViewsWithIds.put(R.id.restore_btn, 9);
        sViewsWithIds.put(R.id.loading, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * Attached to saveButton; calls onClick with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to resetAppButton; calls onClick with id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChangePasswordDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ChangePasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[9]
            , (CheckBox) bindings[8]
            , (Button) bindings[1]
            );
        this.resetAppButton.setTag(null);
        this.saveButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // A value of another type throws ClassCastException; ids other than 1 return false.
            setViewModel((settings.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable settings.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a model change; executeBindings only tests 0x2, so this pass attaches
            // nothing new, and clicks still reach the new model because onClick reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1 changed before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock keeps any change made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets the listeners; e.g. flags of 0x1 from setViewModel skip
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.resetAppButton.setOnClickListener(mCallback2);
            this.saveButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        settings.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model stored, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Id 2 is mCallback2 on resetAppButton, and id 1 is mCallback1 on saveButton.
            switch(callbackId) {
                case 2: {
					viewModel.onResetAppClick();
                    break;
                }
                case 1: {
					viewModel.onSaveClick();
                    break;
                }
            }
        }
    }
}
