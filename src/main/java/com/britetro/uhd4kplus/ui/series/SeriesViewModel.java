package com.britetro.uhd4kplus.ui.series;

import base.BaseViewModel;
import com.britetro.uhd4kplus.ui.movies.MoviesNavigator;import data.DataManager;

/**
 * The series screen's view model; the action button opens the search.
 */
public class SeriesViewModel extends BaseViewModel<MoviesNavigator> {

    public SeriesViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void onActionButtonClick() {
        getNavigator().openSearch();
    }
}
