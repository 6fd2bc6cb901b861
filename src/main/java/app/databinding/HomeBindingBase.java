/*
 * Holds a layout's menu entries, images, two RecyclerViews with their caption TextViews and
 * container layouts as final fields, plus a protected view-model slot. A subclass finds the views,
 * then calls the constructor once with the ViewDataBinding arguments and all twenty-two views in
 * the declared order. Each argument is copied to the field of the same name, and the view model is
 * never assigned here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

    public final android.widget.TextView accountValid;
    public final android.widget.ImageView backgroundImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView iconSettings;
    /**
     * The ten menu items are declared out of numeric order (1, 2, 4, 6, 3, 10, 7, 8, 9, 5). The
     * constructor's parameters follow that same order, so a subclass must pass them in it, not by
     * number.
     */
    public final android.widget.LinearLayout menuItem1;
    public final android.widget.LinearLayout menuItem2;
    public final android.widget.LinearLayout menuItem4;
    public final android.widget.LinearLayout menuItem6;
    public final android.widget.LinearLayout menuItem3;
    public final android.widget.LinearLayout menuItem10;
    public final android.widget.LinearLayout menuItem7;
    public final android.widget.LinearLayout menuItem8;
    public final android.widget.LinearLayout menuItem9;
    public final android.widget.LinearLayout menuItem5;
    public final android.widget.ImageView logoImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout menuLayout;
    /**
     * Each RecyclerView is followed by the TextView named after it; keep those pairs together when
     * adding or moving parameters.
     */
    public final androidx.recyclerview.widget.RecyclerView rvLatestMovies;
    public final android.widget.TextView rvLatestMoviesTextview;
    public final androidx.recyclerview.widget.RecyclerView rvLatestSeries;
    public final android.widget.TextView rvLatestSeriesTextview;
    public final android.widget.TextView textSettings;

    /**
     * Starts null; nothing in this class assigns it.
     */
    protected com.britetro.uhd4kplus.ui.home.HomeViewModel mViewModel;

    protected HomeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.TextView accountValid,
            android.widget.ImageView backgroundImage,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.FrameLayout frameLayout,
            android.widget.ImageView iconSettings,
            android.widget.LinearLayout menuItem1,
            android.widget.LinearLayout menuItem2,
            android.widget.LinearLayout menuItem4,
            android.widget.LinearLayout menuItem6,
            android.widget.LinearLayout menuItem3,
            android.widget.LinearLayout menuItem10,
            android.widget.LinearLayout menuItem7,
            android.widget.LinearLayout menuItem8,
            android.widget.LinearLayout menuItem9,
            android.widget.LinearLayout menuItem5,
            android.widget.ImageView logoImageView,
            androidx.constraintlayout.widget.ConstraintLayout menuLayout,
            androidx.recyclerview.widget.RecyclerView rvLatestMovies,
            android.widget.TextView rvLatestMoviesTextview,
            androidx.recyclerview.widget.RecyclerView rvLatestSeries,
            android.widget.TextView rvLatestSeriesTextview,
            android.widget.TextView textSettings) {
        // The three leading arguments go to ViewDataBinding; only the rest are stored by this
        // class.
        super(bindingComponent, root, localFieldCount);
        this.accountValid = accountValid;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.iconSettings = iconSettings;
        // These are ten LinearLayouts in a row, so swapping any two arguments compiles but binds
        // the wrong menu item. For example, passing item 3's view where item 4 is expected puts it
        // in menuItem4.
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem4 = menuItem4;
        this.menuItem6 = menuItem6;
        this.menuItem3 = menuItem3;
        this.menuItem10 = menuItem10;
        this.menuItem7 = menuItem7;
        this.menuItem8 = menuItem8;
        this.menuItem9 = menuItem9;
        this.menuItem5 = menuItem5;
        this.logoImageView = logoImageView;
        this.menuLayout = menuLayout;
        this.rvLatestMovies = rvLatestMovies;
        this.rvLatestMoviesTextview = rvLatestMoviesTextview;
        this.rvLatestSeries = rvLatestSeries;
        this.rvLatestSeriesTextview = rvLatestSeriesTextview;
        this.textSettings = textSettings;
    }
}
