/*
 * Binding base with a single player view field and a protected player-state slot, both tied to a
 * subclass's constructor call; the state field is never set here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class ExoPlayerBase extends ViewDataBinding {

    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    protected exo.ExoPlayerState exoPlayerState;

    protected ExoPlayerBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.google.android.exoplayer2.ui.PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        // Final, so this is its only assignment.
        this.playerView = playerView;
    }
}
