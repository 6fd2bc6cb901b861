/*
 * Fetches one movie's details from the panel and exposes them as an observable field that the
 * layout and the activity read. load calls get_vod_info with the vod_id and parses the info and
 * movie_data objects into a MovieDetails. The click handlers forward to the navigator, which must
 * be set before a click.
 */
package com.britetro.uhd4kplus.ui.movie_info;

import androidx.databinding.ObservableField;

import base.BaseViewModel;
import data.ApiClient;
import data.DataManager;
import model.MovieDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The movie info screen's view model: the movie's details from get_vod_info. Buttons: play,
 * trailer, back.
 */
public class MovieInfoViewModel extends BaseViewModel<MovieInfoNavigator> {

    /**
     * Each view model has its own client, and its answers arrive on the main thread.
     */
    private final ApiClient apiClient;
    private final ObservableField<MovieDetails> movieDetails = new ObservableField<>();

    public MovieInfoViewModel(DataManager dataManager) {
        super(dataManager);
        apiClient = new ApiClient(dataManager);
    }

    public ObservableField<MovieDetails> getMovieDetails() {
        return movieDetails;
    }

    public void load(String vodId) {
        setIsLoading(true);
        apiClient.action("get_vod_info", new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                // Loading is cleared before parsing, so a malformed answer still ends the loading
                // state.
                setIsLoading(false);
                try {
                    JSONObject answer = new JSONObject(body);
                    // info, movie_data and stream_id are required. If any is missing, the
                    // JSONException is swallowed and movieDetails keeps its previous value. The
                    // other fields use optString and become empty strings when absent.
                    JSONObject info = answer.getJSONObject("info");
                    JSONObject data = answer.getJSONObject("movie_data");
                    movieDetails.set(new MovieDetails(data.getString("stream_id"),
                            data.optString("container_extension"), info.optString("youtube_trailer"),
                            info.optString("name"), info.optString("movie_image"), backdrops(info),
                            info.optString("releasedate"), info.optString("genre"), info.optString("cast"),
                            info.optString("director"), info.optString("duration"), info.optString("rating")));
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onFailure(IOException e) {
                setIsLoading(false);
            }
        }, "vod_id", vodId);
    }

    /** The backdrop_path images of a get_vod_info or get_series_info answer. */
    public static List<String> backdrops(JSONObject info) {
        List<String> images = new ArrayList<>();
        // An absent or non-array backdrop_path gives an empty list. For ["a.jpg","b.jpg"] the
        // result is [a.jpg, b.jpg]. The series info view model reuses this method.
        JSONArray array = info.optJSONArray("backdrop_path");
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(array.optString(i));
        }
        return images;
    }

    public void onPlayClick() {
        getNavigator().playMovie();
    }

    public void onTrailerClick() {
        getNavigator().playTrailer();
    }

    public void onBackClick() {
        getNavigator().goBack();
    }
}
