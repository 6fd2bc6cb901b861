/*
 * Connects a movies list screen to a MoviesViewModel through the AndroidX data binding runtime,
 * watching only the view model's isLoading flag in observable slot 0. While loading, mHeaderLayout
 * is shown and contentLayout and recyclerView are hidden; otherwise the reverse. actionButton
 * forwards its clicks to onActionButtonClick. Change notices and setViewModel only mark
 * mDirtyFlags and request a rebind, and executeBindings applies the pending bits.
 */
package app.databinding;

public class MoviesBinding extends MoviesBindingBase implements callback.BindingClickListener.Callback {

    /**
     * Slots 5 to 8 belong to views that have no binding expression. Slots 0 to 4 are mapped
     * without this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout mHeaderLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.frameLayout, 5);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.background_image, 6);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.rv_packages, 7);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.search_view, 8);
    }

    public MoviesBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills 9 slots for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MoviesBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 observable slot, used for isLoading by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ListView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            );
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The header layout is held here rather than in the base class, and only its visibility is
        // bound.
        this.mHeaderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mHeaderLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.BindingClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass does a full bind.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks 0x1; returning true makes the base class request a rebind.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
        	case 0:
        	    synchronized(this) {
        	        mDirtyFlags |= 0x1L;
        	    }
        	    return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.britetro.uhd4kplus.ui.movies.MoviesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass register on the new model's isLoading in place of the old
     * model's flag.
     */
    public void setViewModel(@androidx.annotation.Nullable com.britetro.uhd4kplus.ui.movies.MoviesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.britetro.uhd4kplus.ui.movies.MoviesViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActionButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getIsLoading()
        androidx.databinding.ObservableBoolean viewModelIsLoading1 = null;
        // viewModel
        base.BaseViewModel viewModel = this.viewModel;
        // viewModel.getIsLoading().get() ? View.GONE : View.VISIBLE
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        // viewModel.getIsLoading().get() ? View.VISIBLE : View.GONE
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Any of 0x1, 0x2 or 0x4 recomputes all three visibilities. A missing model or flag reads
        // as not loading.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading1 = viewModel.getIsLoading();
            }
            updateRegistration(0, viewModelIsLoading1);
            // viewModel.getIsLoading().get()
            boolean viewModelIsLoading = false;
            if (viewModelIsLoading1 != null) {
                viewModelIsLoading = viewModelIsLoading1.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            // The GONE/VISIBLE value starts at 0, which is View.VISIBLE, so only the loading case
            // has to change it. Example: loading false leaves 0, which shows contentLayout and
            // recyclerView.
            if (viewModelIsLoading) {
                viewModelIsLoadingViewGONEViewVISIBLE = android.view.View.GONE;
            }
        }
        // The listener is attached only on a full bind, since it reads this.viewModel when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // contentLayout and recyclerView share one value, and the header takes the opposite
            // one.
            this.contentLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            this.mHeaderLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1 isLoading, 0x2 viewModel, 0x4 all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
