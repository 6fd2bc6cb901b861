/*
 * Actions that the series info view model's buttons ask of their screen.
 */
package com.britetro.uhd4kplus.ui.series_info;

/**
 * The series info screen, as its view model's navigator.
 */
public interface SeriesInfoNavigator {

    void playFirstEpisode();

    void playTrailer();
}
