/*
 * Callbacks from the sign-in view model to its screen.
 */
package com.britetro.uhd4kplus.ui.intro;

/**
 * The sign-in screen, as its view model's navigator.
 */
public interface IntroNavigator {

    void onSubmit();

    void openHome();

    void showMessage(int messageId);
}
