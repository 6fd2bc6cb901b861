package com.britetro.uhd4kplus.ui.intro;

import base.BaseViewModel;
import data.DataManager;
import data.UserSession;

/**
 * The sign-in screen's view model.
 */
public class IntroViewModel extends BaseViewModel<IntroNavigator> {

    public IntroViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public UserSession getUserSession() {
        return new UserSession(getDataManager().isUsernameLogin());
    }

    public void onSubmitClick() {
        getNavigator().onSubmit();
    }
}
