/*
 * Binds the home screen to a HomeViewModel: a loading panel or the content is shown from the
 * model's isLoading flag, and ten menu clicks go to the model. mapBindings fills 24 slots, and the
 * constructor builds ten BindingClickListener objects with ids 1 to 10, then invalidates
 * everything. mDirtyFlags records what changed: 0x1 for the isLoading value, 0x2 for the view
 * model, 0x4 for a full invalidation. executeBindings snapshots the bits. On any bit it
 * re-subscribes to isLoading and sets visibilities; click listeners are set only on 0x4. onClick
 * sends each id to the model's menu handler with the same number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModel;
import callback.BindingClickListener;
import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.home.HomeViewModel;

public class HomeFragmentBinding extends HomeBindingBase implements BindingClickListener.Callback {

    /**
     * Slots 13 to 23 are found by id; 0 is the root and 1 to 12 are the views this binding writes
     * to: contentLayout, the ten menu items and mboundView12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 13);
        sViewsWithIds.put(R.id.background_image, 14);
        sViewsWithIds.put(R.id.rv_latest_movies_textview, 15);
        sViewsWithIds.put(R.id.rv_latest_movies, 16);
        sViewsWithIds.put(R.id.rv_latest_series_textview, 17);
        sViewsWithIds.put(R.id.rv_latest_series, 18);
        sViewsWithIds.put(R.id.menu_layout, 19);
        sViewsWithIds.put(R.id.logo_imageView, 20);
        sViewsWithIds.put(R.id.icon_settings, 21);
        sViewsWithIds.put(R.id.text_settings, 22);
        sViewsWithIds.put(R.id.account_valid, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * The slot 12 view; it is visible while loading and gone otherwise, the opposite of
     * contentLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;

    /**
     * Each mCallbackN is attached to menuItemN and calls onClick with id N.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings uses for
        // isLoading.
        super(bindingComponent, root, 1
            , (TextView) bindings[23]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[19]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            );
        this.contentLayout.setTag(null);
        this.menuItem1.setTag(null);
        this.menuItem2.setTag(null);
        this.menuItem4.setTag(null);
        this.menuItem6.setTag(null);
        this.menuItem3.setTag(null);
        this.menuItem10.setTag(null);
        this.menuItem7.setTag(null);
        this.menuItem8.setTag(null);
        this.menuItem9.setTag(null);
        this.menuItem5.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new BindingClickListener(this, 6);
        mCallback10 = new BindingClickListener(this, 10);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // Runs after the listeners exist, since the 0x4 pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone refreshes everything: the visibility block tests mask 0x7 and the
                // listener block tests 0x4.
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
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside mask 0x7, so a new model refreshes visibility but not the listeners,
            // which read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading ObservableBoolean registered in executeBindings; any
        // other local field is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean reports its changes with field id 0; returning true makes the base
        // class schedule a rebind, which then sees bit 0x1.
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
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsLoading = null;
        // Read through the BaseViewModel type, since this pass only needs getIsLoading.
        BaseViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Any of 0x1, 0x2 or 0x4 means the loading state may differ, so it is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registering under local field 0 moves the subscription to the current model's
                // isLoading, or drops it when that is null, so later set() calls reach
                // onFieldChange.
                updateRegistration(0, viewModelIsLoading);

                // With no model or no observable, loading reads as false, so the content shows and
                // the loading panel hides.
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

                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isLoading ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isLoading true gives contentLayout GONE and mboundView12 VISIBLE; false gives
        // VISIBLE and GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Listeners are attached once per full invalidation; a new model does not need them
        // reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.menuItem1.setOnClickListener(mCallback1);
            this.menuItem2.setOnClickListener(mCallback2);
            this.menuItem4.setOnClickListener(mCallback4);
            this.menuItem6.setOnClickListener(mCallback6);
            this.menuItem3.setOnClickListener(mCallback3);
            this.menuItem10.setOnClickListener(mCallback10);
            this.menuItem7.setOnClickListener(mCallback7);
            this.menuItem8.setOnClickListener(mCallback8);
            this.menuItem9.setOnClickListener(mCallback9);
            this.menuItem5.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks while no model is stored do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
				// Each id calls the handler with the same number; an id outside 1 to 10 matches no
				// case and has no effect.
				switch (callbackId) {
					case 1: {
						viewModel.onMenuItem1Click();
						break;
					}
					case 2: {
						viewModel.onMenuItem2Click();
						break;
					}
					case 3: {
						viewModel.onMenuItem3Click();
						break;
					}
					case 4: {
						viewModel.onMenuItem4Click();
						break;
					}
					case 5: {
						viewModel.onMenuItem5Click();
						break;
					}
					case 6: {
						viewModel.onMenuItem6Click();
						break;
					}
					case 7: {
						viewModel.onMenuItem7Click();
						break;
					}
					case 8: {
						viewModel.onMenuItem8Click();
						break;
					}
					case 9: {
						viewModel.onMenuItem9Click();
						break;
					}
					case 10: {
						viewModel.onMenuItem10Click();
						break;
					}
				}
        }
    }
}
