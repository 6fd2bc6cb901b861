/*
 * A catalogue that uses the panel's VOD actions, with stream_id as an item's id and stream_icon as
 * its poster.
 */
package com.britetro.uhd4kplus.ui.movies;

import data.DataManager;

/**
 * The movies screen's view model: the panel's movie categories and movies.
 */
public class MoviesViewModel extends CatalogViewModel {

    public MoviesViewModel(DataManager dataManager) {
        super(dataManager, "get_vod_categories", "get_vod_streams", "stream_id", "stream_icon");
    }
}
