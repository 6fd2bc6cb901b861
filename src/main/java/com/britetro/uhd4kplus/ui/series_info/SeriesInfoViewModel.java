/*
 * Fetches a series from the panel with get_series_info and publishes it as one SeriesDetailsHolder
 * in an observable field. The info object becomes a SeriesDetails, reusing the movie view model's
 * backdrop parsing. The episodes object becomes a map from season to episode list. The two button
 * handlers forward to the navigator, which must be set before a click.
 */
package com.britetro.uhd4kplus.ui.series_info;

import androidx.databinding.ObservableField;

import com.britetro.uhd4kplus.ui.movie_info.MovieInfoViewModel;

import base.BaseViewModel;
import data.ApiClient;
import data.DataManager;
import model.Episode;
import model.SeriesDetails;
import model.SeriesDetailsHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The series info screen's view model: the series' details and episodes from get_series_info.
 * Primary plays the season's first episode, secondary the trailer.
 */
public class SeriesInfoViewModel extends BaseViewModel<SeriesInfoNavigator> {

    private final ApiClient apiClient;
    private final ObservableField<SeriesDetailsHolder> seriesInfo = new ObservableField<>();

    public SeriesInfoViewModel(DataManager dataManager) {
        super(dataManager);
        apiClient = new ApiClient(dataManager);
    }

    public ObservableField<SeriesDetailsHolder> getSeriesInfo() {
        return seriesInfo;
    }

    public void load(String seriesId) {
        setIsLoading(true);
        apiClient.action("get_series_info", new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                // Loading is cleared before parsing, so it ends even when the answer is malformed.
                setIsLoading(false);
                try {
                    JSONObject answer = new JSONObject(body);
                    // A missing info object, episodes object or episode id throws a JSONException,
                    // which is swallowed. seriesInfo then keeps its previous value and no change
                    // is signalled.
                    JSONObject info = answer.getJSONObject("info");
                    SeriesDetails details = new SeriesDetails(info.optString("youtube_trailer"),
                            info.optString("name"), info.optString("cover"), MovieInfoViewModel.backdrops(info),
                            info.optString("genre"), info.optString("cast"), info.optString("director"),
                            info.optString("episode_run_time"), info.optString("rating"));
                    // LinkedHashMap keeps the seasons in the order keys() yields them.
                    Map<String, List<Episode>> seasons = new LinkedHashMap<>();
                    JSONObject episodes = answer.getJSONObject("episodes");
                    // Each key of episodes is a season label whose value must be an array of
                    // episode objects. For example, {"1":[{"id":"10"}]} maps "1" to one episode
                    // with id 10.
                    for (Iterator<String> keys = episodes.keys(); keys.hasNext(); ) {
                        String season = keys.next();
                        JSONArray array = episodes.getJSONArray(season);
                        List<Episode> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            list.add(new Episode(item.getString("id"), item.optString("episode_num"),
                                    item.optString("title"), item.optString("container_extension")));
                        }
                        seasons.put(season, list);
                    }
                    // Set only after the whole answer has parsed, so observers never see a partial
                    // series.
                    seriesInfo.set(new SeriesDetailsHolder(details, seasons));
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onFailure(IOException e) {
                setIsLoading(false);
            }
        }, "series_id", seriesId);
    }

    public void onPrimaryButtonClick() {
        getNavigator().playFirstEpisode();
    }

    public void onSecondaryButtonClick() {
        getNavigator().playTrailer();
    }
}
