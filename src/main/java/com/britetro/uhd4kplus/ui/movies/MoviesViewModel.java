package com.britetro.uhd4kplus.ui.movies;

import base.BaseViewModel;
import data.DataManager;

/**
 * The movies screen's view model; the action button opens the search.
 */
public class MoviesViewModel extends BaseViewModel<MoviesNavigator> {

    public MoviesViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void onActionButtonClick() {
        getNavigator().openSearch();
    }
}
