/*
 * Holds a detail layout's backdrop and cover images, season and episode ListViews, name, cast,
 * director, duration and genre texts, a rating bar, two buttons and spacer views as final fields,
 * plus a protected view-model slot. A subclass calls the constructor once with the ViewDataBinding
 * arguments and then twenty-three views in declared order, and each goes to the field of the same
 * name. The view model is never assigned in this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class SeriesInfoBase extends ViewDataBinding {

    public final android.widget.ImageView backdropImage;
    /**
     * episodes is a LinearLayout and episodesList a ListView. seasonsList, the other ListView,
     * sits near the end of the parameter list, far from episodesList.
     */
    public final android.widget.LinearLayout episodes;
    public final android.widget.ListView episodesList;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline guideline3;
    public final android.widget.ImageView coverImage;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout5;
    /**
     * primaryButton and secondaryButton share a type, so only the call order decides which is
     * which.
     */
    public final android.widget.Button primaryButton;
    public final android.widget.TextView castText;
    /**
     * mdMovieDirector and directorText are neighbouring TextViews, so swapped arguments compile
     * silently.
     */
    public final android.widget.TextView mdMovieDirector;
    public final android.widget.TextView directorText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView durationText;
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar;
    public final android.widget.TextView genreText;
    public final android.widget.Button secondaryButton;
    public final androidx.cardview.widget.CardView movieImageCard;
    public final android.widget.ListView seasonsList;
    /**
     * Unlike MovieInfoBindingBase, the spacer Views start at view2 here. Plain View accepts any
     * view, so the compiler catches no mismatch.
     */
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;

    /**
     * Null until assigned elsewhere; nothing here writes it.
     */
    protected com.britetro.uhd4kplus.ui.series_info.SeriesInfoViewModel viewModel;

    protected SeriesInfoBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backdropImage,
            android.widget.LinearLayout episodes,
            android.widget.ListView episodesList,
            android.widget.FrameLayout frameLayout,
            androidx.constraintlayout.widget.Guideline guideline2,
            androidx.constraintlayout.widget.Guideline guideline3,
            android.widget.ImageView coverImage,
            android.widget.LinearLayout linearLayout3,
            android.widget.LinearLayout linearLayout5,
            android.widget.Button primaryButton,
            android.widget.TextView castText,
            android.widget.TextView mdMovieDirector,
            android.widget.TextView directorText,
            android.widget.TextView nameText,
            android.widget.TextView durationText,
            me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar,
            android.widget.TextView genreText,
            android.widget.Button secondaryButton,
            androidx.cardview.widget.CardView movieImageCard,
            android.widget.ListView seasonsList,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4) {
        // The first three arguments go straight to ViewDataBinding, as Java requires before any
        // field write.
        super(bindingComponent, root, localFieldCount);
        this.backdropImage = backdropImage;
        this.episodes = episodes;
        this.episodesList = episodesList;
        this.frameLayout = frameLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.coverImage = coverImage;
        this.linearLayout3 = linearLayout3;
        this.linearLayout5 = linearLayout5;
        this.primaryButton = primaryButton;
        this.castText = castText;
        this.mdMovieDirector = mdMovieDirector;
        this.directorText = directorText;
        this.nameText = nameText;
        this.durationText = durationText;
        // This has the type BindingAdapters.setRating accepts, which maps a ten-point string onto
        // five stars.
        this.ratingBar = ratingBar;
        this.genreText = genreText;
        this.secondaryButton = secondaryButton;
        this.movieImageCard = movieImageCard;
        this.seasonsList = seasonsList;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
