/*
 * A catalogue that uses the panel's series actions, with series_id as an item's id and cover as
 * its poster. This makes a card's id suitable for get_series_info.
 */
package com.britetro.uhd4kplus.ui.series;

import com.britetro.uhd4kplus.ui.movies.CatalogViewModel;

import data.DataManager;

/**
 * The series screen's view model: the panel's series categories and series.
 */
public class SeriesViewModel extends CatalogViewModel {

    public SeriesViewModel(DataManager dataManager) {
        super(dataManager, "get_series_categories", "get_series", "series_id", "cover");
    }
}
