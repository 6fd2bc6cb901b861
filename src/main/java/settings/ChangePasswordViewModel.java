/*
 * Forwards the page's two button clicks to the SettingsView navigator.
 */
package settings;

import base.BaseViewModel;
import data.DataManager;

/**
 * The user settings page's view model: its first button saves a new password, its second resets
 * the app.
 */
public class ChangePasswordViewModel extends BaseViewModel<SettingsView> {

    public ChangePasswordViewModel(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * The navigator must be set before any click; all of the work happens in the view.
     */
    public void onSaveClick() {
        getNavigator().onSavePasswordClicked();
    }

    public void onResetAppClick() {
        getNavigator().onResetAppClicked();
    }
}
