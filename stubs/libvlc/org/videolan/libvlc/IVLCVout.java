/*
 * Declares only window sizing and detaching, unlike LibVLC's IVLCVout, which also sets and
 * attaches video and subtitle views.
 */
package org.videolan.libvlc;

/**
 * Stand-in for LibVLC's video output: the window size and attached views, kept as plain state.
 */
public interface IVLCVout {

    void setWindowSize(int width, int height);

    void detachViews();
}
