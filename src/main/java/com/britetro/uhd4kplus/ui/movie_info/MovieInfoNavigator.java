/*
 * Callbacks the movie info view model uses to reach its screen.
 */
package com.britetro.uhd4kplus.ui.movie_info;

/**
 * The movie info screen, as its view model's navigator.
 */
public interface MovieInfoNavigator {

    void playMovie();

    void playTrailer();

    void goBack();
}
