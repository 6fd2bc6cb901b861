/*
 * Binds the intro form to an IntroViewModel. The form and a progress bar swap visibility with the
 * model's isLoading flag, a checkbox takes the user session's checkBoxState, and the submit button
 * sends clicks to the model. Dirty bits are 0x1 for an isLoading change, 0x2 for a new view model
 * and 0x4 for a full invalidation. executeBindings snapshots these bits and, on any of them,
 * re-subscribes to isLoading and recomputes visibilities. It reads the checkbox state only for 0x2
 * or 0x4, and it attaches the click listener only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import base.BaseViewModel;
import callback.BindingClickListener;
import data.UserSession;
import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.intro.IntroViewModel;

public class IntroFragmentBinding extends IntroBindingBase implements BindingClickListener.Callback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 11 are found by id; 0 is the root and 1 to 4 are formLayout, checkBox,
        // submitButton and loadingProgressBar, which this binding writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 5);
        sViewsWithIds.put(R.id.code_editText, 6);
        sViewsWithIds.put(R.id.password_editText, 7);
        sViewsWithIds.put(R.id.show_pass_checkbox, 8);
        sViewsWithIds.put(R.id.activation_message, 9);
        sViewsWithIds.put(R.id.mac_address, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * Calls onClick with id 1; it is the only listener, so onClick does not check the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public IntroFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private IntroFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the isLoading observable.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (EditText) bindings[6]
            , (Guideline) bindings[11]
            , (CheckBox) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[10]
            , (EditText) bindings[7]
            , (CheckBox) bindings[8]
            );
        this.submitButton.setTag(null);
        this.formLayout.setTag(null);
        this.checkBox.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // Runs after mCallback is assigned, since the 0x4 pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both the 0x7 and 0x6 masks, so a new model refreshes visibility and the
            // checkbox but not the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading observable; other local fields are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean reports with field id 0; returning true makes the base class schedule
        // a rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        UserSession viewModelUserSession = null;
        // Boxed because the session may hold no value; it is unboxed further down.
        Boolean viewModelUserSessionCheckBoxState = null;
        boolean viewModelUserSessionCheckBoxStateUnboxed = false;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsLoading = null;
        IntroViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the local field 0 subscription to the current model's isLoading, or drops
                // it when that is null.
                updateRegistration(0, viewModelIsLoading);

                // With no model or no observable, loading reads as false, so the form shows and
                // the progress bar hides.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.isLoading ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Only a model change or a full invalidation re-reads checkBoxState; a bare isLoading
            // change (0x1) leaves the checkbox as it is.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userSession
                        viewModelUserSession = viewModel.getUserSession();
                    }

                    if (viewModelUserSession != null) {
                        // read viewModel.userSession.checkBoxState
                        viewModelUserSessionCheckBoxState = viewModelUserSession.getCheckBoxState();
                    }

                    // a missing value reads as false
                    viewModelUserSessionCheckBoxStateUnboxed = ViewDataBinding.safeUnbox(viewModelUserSessionCheckBoxState);
            }
        }
        // Attached once per full invalidation; onClick reads mViewModel at click time, so a later
        // model still gets the clicks.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }
        // Example: isLoading true makes formLayout GONE and loadingProgressBar VISIBLE; false or
        // no model does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.formLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.loadingProgressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter changes the box only when its current checked state differs, e.g. a null
            // session state gives false and unchecks a checked box.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelUserSessionCheckBoxStateUnboxed);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        IntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a stored model the click is dropped.
        if (viewModelJavaLangObjectNull) {
			viewModel.onSubmitClick();
        }
    }
}
