package com.britetro.uhd4kplus.ui.movie_info;

import androidx.databinding.ObservableField;

import base.BaseViewModel;
import data.DataManager;
import model.MovieDetails;

/**
 * The movie info screen's view model. Buttons: play, trailer, back.
 */
public class MovieInfoViewModel extends BaseViewModel<MovieInfoNavigator> {

    private final ObservableField<MovieDetails> movieDetails = new ObservableField<>();

    public MovieInfoViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public ObservableField<MovieDetails> getMovieDetails() {
        return movieDetails;
    }

    public void onFirstButtonClick() {
        getNavigator().playMovie();
    }

    public void onSecondButtonClick() {
        getNavigator().playTrailer();
    }

    public void onThirdButtonClick() {
        getNavigator().goBack();
    }
}
