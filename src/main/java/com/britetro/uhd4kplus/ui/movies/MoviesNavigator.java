/*
 * The one action catalogue view models ask of their screen: open search.
 */
package com.britetro.uhd4kplus.ui.movies;

/**
 * The movies and series screens, as their view models' navigator.
 */
public interface MoviesNavigator {

    void openSearch();
}
