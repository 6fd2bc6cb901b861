package org.videolan.libvlc;

import android.net.Uri;

/**
 * Stand-in for LibVLC's media: the address a media player opens.
 */
public class Media {

    final Uri uri;

    /**
     * Only keeps the address, unlike LibVLC's Media, which can also parse the media and take
     * options.
     */
    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }
}
