/*
 * Holds a list layout's background image, action button, container layouts, a ListView, a
 * RecyclerView and a SearchView as final fields. It also has a protected slot for a series view
 * model that this class never assigns. A subclass passes the ViewDataBinding arguments and then
 * these seven views in order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class PackageListBase extends ViewDataBinding {

    public final android.widget.ImageView backgroundImage;
    public final android.widget.Button actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout frameLayout;
    /**
     * rvPackages is a ListView and comes before recyclerView, while MoviesBindingBase takes the
     * same two in the opposite order.
     */
    public final android.widget.ListView rvPackages;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.SearchView searchView;

    protected com.britetro.uhd4kplus.ui.series.SeriesViewModel viewModel;

    protected PackageListBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backgroundImage,
            android.widget.Button actionButton,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.FrameLayout frameLayout,
            android.widget.ListView rvPackages,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.SearchView searchView) {
        // Only copies arguments; no view is checked for null.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.rvPackages = rvPackages;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
