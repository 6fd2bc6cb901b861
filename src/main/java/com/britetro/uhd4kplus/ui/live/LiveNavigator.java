/*
 * Callbacks from the live TV view model to its screen.
 */
package com.britetro.uhd4kplus.ui.live;

/**
 * The live TV screen, as its view model's navigator.
 */
public interface LiveNavigator {

    void reloadChannels();

    void openSearch();

    void onRetry();

    void openTrackSelection();

    void cycleVideoScale();
}
