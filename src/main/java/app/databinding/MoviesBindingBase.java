/*
 * Holds a list layout's background image, action button, two container layouts, a RecyclerView, a
 * ListView and a SearchView as final fields, plus a protected view-model slot never assigned here.
 * A subclass passes the ViewDataBinding arguments and then the seven views in this order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class MoviesBindingBase extends ViewDataBinding {

    public final android.widget.ImageView backgroundImage;
    public final android.widget.Button actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout frameLayout;
    /**
     * recyclerView comes before rvPackages here, though PackageListBase declares the same pair the
     * other way round; a subclass must follow this class's order.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ListView rvPackages;
    public final androidx.appcompat.widget.SearchView searchView;

    protected com.britetro.uhd4kplus.ui.movies.MoviesViewModel viewModel;

    protected MoviesBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backgroundImage,
            android.widget.Button actionButton,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.FrameLayout frameLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.ListView rvPackages,
            androidx.appcompat.widget.SearchView searchView) {
        // Parent constructor first, then plain one-to-one copies.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.rvPackages = rvPackages;
        this.searchView = searchView;
    }
}
