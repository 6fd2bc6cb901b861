/*
 * Holds a player layout's views for a binding subclass. The constructor passes the component, root
 * and observed-field count to ViewDataBinding and keeps the three views as final fields. The
 * protected player state stays null until the subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class VlcPlayerBase extends ViewDataBinding {

    public final android.widget.ProgressBar loading;
    public final android.widget.RelativeLayout videoContainer;
    public final org.videolan.libvlc.util.VLCVideoLayout videoLayout;

    protected vlc.PlayerState playerState;

    protected VlcPlayerBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.ProgressBar loading,
            android.widget.RelativeLayout videoContainer,
            org.videolan.libvlc.util.VLCVideoLayout videoLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loading = loading;
        this.videoContainer = videoContainer;
        this.videoLayout = videoLayout;
    }
}
