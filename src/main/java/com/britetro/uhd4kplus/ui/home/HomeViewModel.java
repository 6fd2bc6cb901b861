/*
 * Feeds the home screen. loadLatest sends two catalogue requests through ApiClient and turns each
 * answer into Movie objects with the catalog parser. It then publishes at most ten of them per row
 * to LiveData that the activity observes. The menu click handlers only forward the item number to
 * the navigator.
 */
package com.britetro.uhd4kplus.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.britetro.uhd4kplus.ui.movies.CatalogViewModel;

import base.BaseViewModel;
import data.ApiClient;
import data.DataManager;
import model.Movie;

import java.io.IOException;
import java.util.List;

/**
 * The home screen's view model: the newest movies and series; each menu item's click goes to the
 * screen.
 */
public class HomeViewModel extends BaseViewModel<HomeNavigator> {

    /**
     * The cap on cards per row; subList keeps this many from the start of the parsed list.
     */
    private static final int ROW_SIZE = 10;

    private final ApiClient apiClient;
    private final MutableLiveData<List<Movie>> latestMovies = new MutableLiveData<>();
    private final MutableLiveData<List<Movie>> latestSeries = new MutableLiveData<>();

    public HomeViewModel(DataManager dataManager) {
        super(dataManager);
        apiClient = new ApiClient(dataManager);
    }

    public LiveData<List<Movie>> getLatestMovies() {
        return latestMovies;
    }

    public LiveData<List<Movie>> getLatestSeries() {
        return latestSeries;
    }

    /** Loads the newest movies (by date added) and series (by date modified). */
    public void loadLatest() {
        loadRow("get_vod_streams", "stream_id", "stream_icon", "added", latestMovies);
        loadRow("get_series", "series_id", "cover", "last_modified", latestSeries);
    }

    /**
     * The keys tell the shared parser where each kind of answer keeps its id, poster and date,
     * since movie and series answers name them differently.
     */
    private void loadRow(String action, String idKey, String posterKey, String dateKey, MutableLiveData<List<Movie>> row) {
        apiClient.action(action, new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                List<Movie> movies = CatalogViewModel.toMovies(body, idKey, posterKey, dateKey);
                // Math.min guards short lists: 4 parsed series give subList(0, 4), while 25 movies
                // give subList(0, 10). setValue must run on the main thread, so this relies on
                // ApiClient delivering there.
                row.setValue(movies.subList(0, Math.min(ROW_SIZE, movies.size())));
            }

            // A failed request leaves the row's previous value, or none, in place.
            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    public void onMenuItem1Click() {
        getNavigator().openMenuItem(1);
    }

    public void onMenuItem2Click() {
        getNavigator().openMenuItem(2);
    }

    public void onMenuItem3Click() {
        getNavigator().openMenuItem(3);
    }

    public void onMenuItem4Click() {
        getNavigator().openMenuItem(4);
    }

    public void onMenuItem5Click() {
        getNavigator().openMenuItem(5);
    }

    public void onMenuItem6Click() {
        getNavigator().openMenuItem(6);
    }

    public void onMenuItem7Click() {
        getNavigator().openMenuItem(7);
    }

    public void onMenuItem8Click() {
        getNavigator().openMenuItem(8);
    }

    public void onMenuItem9Click() {
        getNavigator().openMenuItem(9);
    }

    public void onMenuItem10Click() {
        getNavigator().openMenuItem(10);
    }
}
