/*
 * Binding base holding a background image, a FrameLayout and a RecyclerView as final fields, with
 * a protected list view-model slot this class never assigns. A subclass passes the views once,
 * after the ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class RecyclerListBase extends ViewDataBinding {

    public final android.widget.ImageView backgroundImage;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected list.ListViewModel viewModel;

    protected RecyclerListBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backgroundImage,
            android.widget.FrameLayout frameLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Parent constructor runs first; the three views are then copied in declared order.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
