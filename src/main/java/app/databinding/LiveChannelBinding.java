/*
 * Connects a live channel screen's inflated view tree to a LiveViewModel through the AndroidX data
 * binding runtime. The public constructor has mapBindings collect the layout's views into 26
 * slots, passes them to the base class, clears their lookup tags, builds the click callbacks and
 * forces a first full bind. Changes to the one observed value, and calls to setViewModel, only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock
 * and does only the work they call for.
 */
package app.databinding;

/**
 * Binds the live channel layout to a LiveViewModel. Four button clicks go to the view
 * model, and the loading layout follows its isLoading flag. Dirty bits are 0x1 for isLoading
 * changed, 0x2 for view model replaced and 0x4 for a full rebind.
 */
public class LiveChannelBinding extends LiveBindingBase implements callback.BindingClickListener.Callback {

    /**
     * Maps the resource ids of views that have no binding expression to their fixed slots, 6 to
     * 25, in the array mapBindings fills. Slots 0 to 5 are not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    static {
        // Filled once when the class loads and only read afterwards, so every instance shares the
        // same table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.player_view, 6);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.video_layout, 7);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.menu_layout, 8);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.channel_search_view, 9);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.rv_packages, 10);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.rv_channels, 11);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.channel_details_layout, 12);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.iv_channel_image, 13);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.channelNumber, 14);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view5, 15);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.channelName, 16);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.channelGroup, 17);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.channelResolution, 18);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.time_now, 19);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.epg_now, 20);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.egp_title_now, 21);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.epg_next, 22);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.egp_title_next, 23);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.tools_layout, 24);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.input_key, 25);
    }

    /**
     * mapBindings walks root and returns 26 slots, placed by the layout's binding tags and by
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public LiveChannelBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private LiveChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, matching the single
        // updateRegistration(0, ...) in executeBindings. A slot whose view is not of the cast type
        // throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ListView) bindings[11]
            , (android.widget.ListView) bindings[10]
            , (android.widget.TextClock) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Button) bindings[3]
            , (org.videolan.libvlc.util.VLCVideoLayout) bindings[7]
            , (android.view.View) bindings[15]
            );
        // These tags served only to locate the views during mapping, so they are cleared before
        // the views are used.
        this.scaleButton.setTag(null);
        this.retryButton.setTag(null);
        this.searchButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.selectTracksButton.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new callback.BindingClickListener(this, 2);
        mCallback4 = new callback.BindingClickListener(this, 4);
        mCallback1 = new callback.BindingClickListener(this, 1);
        mCallback3 = new callback.BindingClickListener(this, 3);
        // This runs after the mDirtyFlags field initializer, so the all-ones starting value is
        // replaced by 0x4 alone and the first executeBindings does a full bind.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0, the whole-value notice an
     * ObservableBoolean sends on set, marks bit 0x1. Returning true lets the base class schedule a
     * rebind; false leaves it idle.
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
        // Any set bit counts, so this stays true from construction until the first executeBindings
        // clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base class calls this when an observable registered through updateRegistration fires.
     * localFieldId is the slot number used there, so 0 is isLoading; any other slot returns false.
     */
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
            setViewModel((com.britetro.uhd4kplus.ui.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This overwrites rather than ORs, because bit 0x4 on its own already passes every mask that
     * executeBindings checks.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass fetch the new model's isLoading and move the slot 0 registration
     * to it, so the old model's flag stops updating this view. notifyPropertyChanged(1) tells
     * observers of this binding that the variable changed.
     */
    public void setViewModel(@androidx.annotation.Nullable com.britetro.uhd4kplus.ui.live.LiveViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetro.uhd4kplus.ui.live.LiveViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSearchClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetro.uhd4kplus.ui.live.LiveViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRetryClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetro.uhd4kplus.ui.live.LiveViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectTracksClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.britetro.uhd4kplus.ui.live.LiveViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onScaleClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are updated sets fresh bits and is not lost.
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
        // viewModel.getIsLoading().get() ? View.VISIBLE : View.GONE
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Any of the three bits recomputes the loading visibility. Example: setting isLoading to
        // true marks 0x1, so this block reads true and shows the layout, while the listener block
        // below is skipped because 0x1 & 0x4 is 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading1 = viewModel.getIsLoading();
            }
            // Registering on every pass replaces whatever slot 0 watched before. When the
            // observable is null, nothing is watched.
            updateRegistration(0, viewModelIsLoading1);
            // viewModel.getIsLoading().get()
            boolean viewModelIsLoading = false;
            // A missing view model or flag reads as not loading, which gives GONE.
            if (viewModelIsLoading1 != null) {
                viewModelIsLoading = viewModelIsLoading1.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the loading layout is only shown while loading
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full bind. They read this.viewModel when clicked, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.scaleButton.setOnClickListener(mCallback4);
            this.retryButton.setOnClickListener(mCallback2);
            this.searchButton.setOnClickListener(mCallback1);
            this.selectTracksButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 isLoading, 0x2 viewModel, 0x4 all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
