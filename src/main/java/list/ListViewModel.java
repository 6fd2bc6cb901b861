/*
 * Fetches the VOD stream list through ApiClient and publishes it as LiveData of Movie cards. The
 * loading flag is raised before the request and lowered on both callbacks.
 */
package list;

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
 * The trends screen's view model: all movies, highest rating first.
 */
public class ListViewModel extends BaseViewModel<Object> {

    private final ApiClient apiClient;
    private final MutableLiveData<List<Movie>> movies = new MutableLiveData<>();

    public ListViewModel(DataManager dataManager) {
        super(dataManager);
        // A new ApiClient is built per view model from the same DataManager, so it sees the stored
        // server and credentials.
        apiClient = new ApiClient(dataManager);
    }

    public LiveData<List<Movie>> getMovies() {
        return movies;
    }

    /**
     * Each call starts a new request, and movies is replaced only on success. A failure leaves the
     * last list, or no value at all, in place.
     */
    public void load() {
        setIsLoading(true);
        apiClient.action("get_vod_streams", new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                setIsLoading(false);
                // The quoted names are the fields of each entry that toMovies reads for the id,
                // poster and rating.
                movies.setValue(CatalogViewModel.toMovies(body, "stream_id", "stream_icon", "rating"));
            }

            @Override
            public void onFailure(IOException e) {
                setIsLoading(false);
            }
        });
    }
}
