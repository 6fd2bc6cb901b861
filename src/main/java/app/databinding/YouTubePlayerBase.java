/*
 * Follows the same pattern with a single view. The constructor hands the component, root and field
 * count to ViewDataBinding and keeps the player view as a final field. The protected state
 * variable starts null until the subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the variable of a layout's binding, in the order its subclass hands them on.
 */
public abstract class YouTubePlayerBase extends ViewDataBinding {

    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

    protected youtube.YouTubeState youTubeState;

    protected YouTubePlayerBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
        super(bindingComponent, root, localFieldCount);
        this.youtubePlayerView = youtubePlayerView;
    }
}
