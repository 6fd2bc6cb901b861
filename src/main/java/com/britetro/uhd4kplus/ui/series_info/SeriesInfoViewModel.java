package com.britetro.uhd4kplus.ui.series_info;

import androidx.databinding.ObservableField;

import base.BaseViewModel;
import data.DataManager;
import model.SeriesDetailsHolder;

/**
 * The series info screen's view model. Primary plays the season's first episode, secondary the
 * trailer.
 */
public class SeriesInfoViewModel extends BaseViewModel<SeriesInfoNavigator> {

    private final ObservableField<SeriesDetailsHolder> seriesInfo = new ObservableField<>();

    public SeriesInfoViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public ObservableField<SeriesDetailsHolder> getSeriesInfo() {
        return seriesInfo;
    }

    public void onPrimaryButtonClick() {
        getNavigator().playFirstEpisode();
    }

    public void onSecondaryButtonClick() {
        getNavigator().playTrailer();
    }
}
