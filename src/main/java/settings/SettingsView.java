/*
 * Defines the two callbacks that ChangePasswordViewModel calls when its buttons are clicked.
 */
package settings;

/**
 * The user settings page, as its view model's navigator.
 */
public interface SettingsView {

    void onSavePasswordClicked();

    void onResetAppClicked();
}
