package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for LibVLC's engine (LibVLC's AAR holds native code that no JVM here loads): keeps the
 * user agent that its media players use to open streams.
 */
public class LibVLC {

    String userAgent;

    /**
     * Ignores both arguments, unlike LibVLC, whose constructor starts its native engine with these
     * options.
     */
    public LibVLC(Context context, List<String> options) {
    }

    public void setUserAgent(String name, String http) {
        this.userAgent = http;
    }

    public void release() {
    }
}
