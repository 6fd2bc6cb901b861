/*
 * Holds a detail layout's cover and background images, title, date, cast, director, duration and
 * genre texts, a rating bar, trailer, play and back buttons, and spacer views as final fields,
 * alongside a protected view-model slot. A subclass passes the ViewDataBinding arguments and then
 * twenty-three views in declared order, and each is stored under the same name. The view model
 * field is never assigned in this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class MovieInfoBindingBase extends ViewDataBinding {

    public final android.widget.ImageView backgroundImage;
    public final android.widget.FrameLayout frameLayout;
    /**
     * There are two Guidelines side by side, so their argument order alone decides which one
     * becomes guideline2.
     */
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline guideline3;
    public final android.widget.ImageView coverImage;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout5;
    public final android.widget.Button trailerButton;
    public final android.widget.TextView releaseDateText;
    public final android.widget.TextView castText;
    public final android.widget.TextView directorText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView genreText;
    /**
     * This has the type BindingAdapters.setRating accepts, which maps a ten-point string onto its
     * stars.
     */
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar;
    public final android.widget.TextView genreLabel;
    /**
     * playButton, backButton and trailerButton are all Buttons, so a swapped pair of arguments
     * compiles and binds the wrong button.
     */
    public final android.widget.Button playButton;
    public final android.widget.Button backButton;
    public final androidx.cardview.widget.CardView movieImageCard;
    /**
     * Four plain Views at the end accept any view type, so the compiler never catches a wrong view
     * passed here.
     */
    public final android.view.View view;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;

    /**
     * Starts null; nothing here writes it.
     */
    protected com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel viewModel;

    protected MovieInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backgroundImage,
            android.widget.FrameLayout frameLayout,
            androidx.constraintlayout.widget.Guideline guideline2,
            androidx.constraintlayout.widget.Guideline guideline3,
            android.widget.ImageView coverImage,
            android.widget.LinearLayout linearLayout3,
            android.widget.LinearLayout linearLayout5,
            android.widget.Button trailerButton,
            android.widget.TextView releaseDateText,
            android.widget.TextView castText,
            android.widget.TextView directorText,
            android.widget.TextView durationText,
            android.widget.TextView titleText,
            android.widget.TextView genreText,
            me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBar,
            android.widget.TextView genreLabel,
            android.widget.Button playButton,
            android.widget.Button backButton,
            androidx.cardview.widget.CardView movieImageCard,
            android.view.View view,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4) {
        // The first three arguments go to ViewDataBinding; the rest are copied one-to-one.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.frameLayout = frameLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.coverImage = coverImage;
        this.linearLayout3 = linearLayout3;
        this.linearLayout5 = linearLayout5;
        this.trailerButton = trailerButton;
        // Six TextViews run in a row from releaseDateText to genreText, so their order in the call
        // is the only guard against attaching a field to another's view.
        this.releaseDateText = releaseDateText;
        this.castText = castText;
        this.directorText = directorText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.genreText = genreText;
        this.ratingBar = ratingBar;
        this.genreLabel = genreLabel;
        this.playButton = playButton;
        this.backButton = backButton;
        this.movieImageCard = movieImageCard;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
