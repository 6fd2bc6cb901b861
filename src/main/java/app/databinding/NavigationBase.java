/*
 * Holds a layout's background image, two FrameLayouts and a material NavigationView as final
 * fields, with a protected navigation-handler slot that this class never assigns. A subclass calls
 * the constructor once, with the ViewDataBinding arguments first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class NavigationBase extends ViewDataBinding {

    public final android.widget.ImageView backgroundImage;
    /**
     * There are two FrameLayouts in a row. fragmentContainer is passed before frameLayout, and
     * swapping them compiles but puts each field on the other view.
     */
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.FrameLayout frameLayout;
    public final com.google.android.material.navigation.NavigationView settingsNavigation;

    protected settings.NavigationHandler navigationHandler;

    protected NavigationBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backgroundImage,
            android.widget.FrameLayout fragmentContainer,
            android.widget.FrameLayout frameLayout,
            com.google.android.material.navigation.NavigationView settingsNavigation) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.fragmentContainer = fragmentContainer;
        this.frameLayout = frameLayout;
        this.settingsNavigation = settingsNavigation;
    }
}
