package org.videolan.libvlc.util;

import android.app.Activity;

/**
 * Stand-in for LibVLC's display manager: the stand-in player shows on the activity's own display.
 */
public class DisplayManager {

    public DisplayManager(Activity activity, Object selectedRenderer, boolean textureView,
                          boolean cloneMode, boolean benchmark) {
    }
}
