package com.britetro.uhd4kplus.ui.live;

import base.BaseViewModel;
import data.DataManager;

/**
 * The live TV screen's view model. Buttons 1 to 4: search, retry, tracks, video scale.
 */
public class LiveViewModel extends BaseViewModel<LiveNavigator> {

    public LiveViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void onFirstButtonClick() {
        getNavigator().openSearch();
    }

    public void onSecondButtonClick() {
        getNavigator().onRetry();
    }

    public void onThirdButtonClick() {
        getNavigator().checkPlaybackAccess();
    }

    public void onFourthButtonClick() {
        getNavigator().cycleVideoScale();
    }
}
