/*
 * Connects a movie details screen to a MovieInfoViewModel through the AndroidX data binding
 * runtime. It watches two observables of the view model in slots 0 and 1. The isLoading flag shows
 * secondaryLayout and hides primaryLayout while true, and the movieDetails field supplies the
 * texts, rating, cover and background images. Change notices and setViewModel only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes those bits under the lock and
 * refreshes only the view groups they touch. The play, trailer and back buttons reach the view
 * model through onClick.
 */
package app.databinding;

public class MovieInfoBinding extends MovieInfoBindingBase implements callback.BindingClickListener.Callback {

    /**
     * Ids of the views that have no binding expression, with their slots 16 to 25. Slots 0 to 15
     * are mapped without this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout primaryLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.frameLayout, 16);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.movie_image_card, 17);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view, 18);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view4, 19);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.linearLayout3, 20);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.linearLayout5, 21);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view2, 22);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.view3, 23);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.guideline3, 24);
        sViewsWithIds.put(com.britetro.uhd4kplus.active.R.id.guideline2, 25);
    }

    public MovieInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills 26 slots for this layout, and the private constructor casts each one
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private MovieInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the count of observable slots: 0 for isLoading and 1 for movieDetails, matching
        // onFieldChange and the two updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            );
        this.backgroundImage.setTag(null);
        this.coverImage.setTag(null);
        // The root, secondaryLayout and primaryLayout are held here rather than in the base class;
        // the two layouts get their visibility from the loading flag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.secondaryLayout.setTag(null);
        this.primaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.primaryLayout.setTag(null);
        this.trailerButton.setTag(null);
        this.releaseDateText.setTag(null);
        this.castText.setTag(null);
        this.genreText.setTag(null);
        this.directorText.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.ratingBar.setTag(null);
        this.genreLabel.setTag(null);
        this.playButton.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.BindingClickListener(this, 1);
        mCallback2 = new callback.BindingClickListener(this, 2);
        mCallback3 = new callback.BindingClickListener(this, 3);
        // Replaces the all-ones field initializer with 0x8, the full-bind bit. Every mask in
        // executeBindings includes that bit, so the first pass writes everything.
        invalidateAll();
    }

    /**
     * Handler for slot 0: only fieldId 0 marks 0x1, and true asks the base class for a rebind.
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
    /**
     * Handler for slot 1: a set() on the movieDetails field reports fieldId 0 and marks 0x2, which
     * refreshes every text and image. A notice with any other field id is ignored.
     */
    private boolean onChangeViewModelMovieDetails(androidx.databinding.ObservableField<model.MovieDetails> ViewModelMovieDetails, int fieldId) {
        switch (fieldId) {
        	case 0:
        	    synchronized(this) {
        	        mDirtyFlags |= 0x2L;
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
            case 1 :
                return onChangeViewModelMovieDetails((androidx.databinding.ObservableField<model.MovieDetails>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Bit 0x4 is part of both the 0xd loading mask and the 0xe details mask. A new model therefore
     * re-registers both observables and redraws every view except the listeners.
     */
    public void setViewModel(@androidx.annotation.Nullable com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
                com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTrailerClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a change made during this pass request
        // another one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel viewModel = this.viewModel;
        // viewModel.getIsLoading().get() ? View.VISIBLE : View.GONE
        int secondaryLayoutVisibility = 0;
        // viewModel.getIsLoading().get() ? View.GONE : View.VISIBLE
        int primaryLayoutVisibility = 0;
        java.util.List<java.lang.String> movieBackdrops = null;
        // movieBackdrops.size() > 0
        boolean movieHasBackdrops = false;
        java.lang.String movieReleaseDate = null;
        java.lang.String movieCast = null;
        java.lang.String movieGenre = null;
        java.lang.String movieDirector = null;
        java.lang.String movieTitle = null;
        java.lang.String movieDuration = null;
        java.lang.String movieCover = null;
        java.lang.String movieRating = null;

        // 0xf is the union of the four stored bits. 0xd means loading, model or full bind, and 0xe
        // means details, model or full bind. Example: a details change sets only 0x2, and 0x2 &
        // 0xd is 0, so the loading block and the layout visibility writes are both skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.getIsLoading()
                androidx.databinding.ObservableBoolean viewModelIsLoading1 = null;
                if (viewModel != null) {
                    viewModelIsLoading1 = viewModel.getIsLoading();
                }
                // Registering slot 0 on each pass drops the watch on any previous model's flag.
                // With a null observable the slot stays empty and loading reads false.
                updateRegistration(0, viewModelIsLoading1);
                // viewModel.getIsLoading().get()
                boolean viewModelIsLoading = false;
                if (viewModelIsLoading1 != null) {
                    viewModelIsLoading = viewModelIsLoading1.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // The two layouts are always opposite. Loading shows secondaryLayout and hides
                // primaryLayout; not loading, including having no model, reverses it.
                secondaryLayoutVisibility = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                primaryLayoutVisibility = viewModelIsLoading ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.getMovieDetails()
                androidx.databinding.ObservableField<model.MovieDetails> viewModelMovieDetails = null;
                if (viewModel != null) {
                    viewModelMovieDetails = viewModel.getMovieDetails();
                }
                // Slot 1 follows the current model's movieDetails field in the same way, so a new
                // model's field replaces the old one here.
                updateRegistration(1, viewModelMovieDetails);
                // viewModel.getMovieDetails().get()
                model.MovieDetails movieDetails = null;
                if (viewModelMovieDetails != null) {
                    movieDetails = viewModelMovieDetails.get();
                }
                // With no model or no details every string stays null, so the text, image and
                // rating setters below receive null rather than keeping the previous movie.
                if (movieDetails != null) {
                    movieBackdrops = movieDetails.getBackdrops();
                    movieCast = movieDetails.getCast();
                    movieReleaseDate = movieDetails.releaseDate;
                    movieGenre = movieDetails.getGenre();
                    movieTitle = movieDetails.getTitle();
                    movieDuration = movieDetails.getDuration();
                    movieCover = movieDetails.getCover();
                    movieRating = movieDetails.getRating();
                    movieDirector = movieDetails.getDirector();
                }
                // A null or empty backdrop list counts as none. Example: a list of two URLs gives
                // true and sets local bit 0x200, which makes the background take the list's first
                // entry.
                movieHasBackdrops = (movieBackdrops != null ? movieBackdrops.size() : 0) > 0;
                if((dirtyFlags & 0xeL) != 0) {
                    if(movieHasBackdrops) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // first backdrop, or the cover when there is none
        java.lang.String backgroundImageUrl = ((dirtyFlags & 0x200L) != 0 && movieBackdrops != null) ? movieBackdrops.get(0) : null;
        // When details are dirty and there are no backdrops, movieCover replaces the null chosen
        // above. When the details bits are clear the value is thrown away, since the image setters
        // below run under the same 0xe mask.
        if ((dirtyFlags & 0xeL) != 0) {
            if (!movieHasBackdrops) {
                backgroundImageUrl = movieCover;
            }
        } else {
            backgroundImageUrl = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Every details view is rewritten whenever any 0xe bit is set, even if only one field
            // of the movie changed.
            app.binding.BindingAdapters.setImageUrl(this.backgroundImage, backgroundImageUrl);
            // coverImage always gets the cover, while the background may get the same cover when
            // there are no backdrops.
            app.binding.BindingAdapters.setImageUrl(this.coverImage, movieCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDateText, movieReleaseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.castText, movieCast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreText, movieGenre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directorText, movieDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, movieDuration);
            app.binding.BindingAdapters.setRating(this.ratingBar, movieRating);
            // genreText and genreLabel both show the same genre string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreLabel, movieGenre);
        }
        // Visibility is written only when the loading bit, a model swap or a full bind is pending.
        if ((dirtyFlags & 0xdL) != 0) {
            this.secondaryLayout.setVisibility(secondaryLayoutVisibility);
            this.primaryLayout.setVisibility(primaryLayoutVisibility);
        }
        // Listeners are attached only on a full bind. They read this.viewModel when clicked, so a
        // model swap needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.trailerButton.setOnClickListener(mCallback2);
            this.playButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback3);
        }
    }
    // dirty flag: 0x1 isLoading, 0x2 movie details, 0x4 viewModel, 0x8 all bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
