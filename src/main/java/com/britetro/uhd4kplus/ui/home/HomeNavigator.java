package com.britetro.uhd4kplus.ui.home;

/**
 * The home screen, as its view model's navigator.
 */
public interface HomeNavigator {

    /** Opens menu item 1 to 10. */
    void openMenuItem(int item);
}
