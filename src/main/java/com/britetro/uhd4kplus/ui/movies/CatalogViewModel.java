/*
 * Base for catalogues that differ only in the panel actions and JSON keys they use. loadCategories
 * fetches the category list, publishes it with an "All" entry first, then loads every item.
 * Choosing a category calls loadItems, which replaces the loaded list and publishes it. search
 * never calls the panel: it filters the last loaded list and publishes the matches to the same
 * items LiveData, so a later load discards the filter.
 */
package com.britetro.uhd4kplus.ui.movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import data.ApiClient;
import data.DataManager;
import model.LiveCategory;
import model.Movie;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A catalogue of the panel (movies or series): its categories ("All" first) and the items of the
 * chosen one, which a search filters by name. The action button opens the search.
 */
public abstract class CatalogViewModel extends BaseViewModel<MoviesNavigator> {

    private final ApiClient apiClient;
    /**
     * The panel action names for categories and items, and the JSON keys of an item's id and
     * poster; each subclass fixes these.
     */
    private final String categoriesAction;
    private final String itemsAction;
    private final String idKey;
    private final String posterKey;
    private final MutableLiveData<List<LiveCategory>> categories = new MutableLiveData<>();
    private final MutableLiveData<List<Movie>> items = new MutableLiveData<>();
    /**
     * Holds the last unfiltered answer, which search reads. It starts empty, so a search before
     * any answer shows nothing.
     */
    private List<Movie> loaded = new ArrayList<>();

    protected CatalogViewModel(DataManager dataManager, String categoriesAction, String itemsAction,
                               String idKey, String posterKey) {
        super(dataManager);
        this.apiClient = new ApiClient(dataManager);
        this.categoriesAction = categoriesAction;
        this.itemsAction = itemsAction;
        this.idKey = idKey;
        this.posterKey = posterKey;
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public LiveData<List<Movie>> getItems() {
        return items;
    }

    /** Loads the categories, then every item ("All"). */
    public void loadCategories() {
        // Loading stays on after the categories arrive, because loadItems keeps it set until the
        // items answer comes.
        setIsLoading(true);
        apiClient.action(categoriesAction, new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                // Categories are published before the items request goes out, so the list appears
                // first.
                categories.setValue(toCategories(body));
                loadItems("-1");
            }

            @Override
            public void onFailure(IOException e) {
                setIsLoading(false);
            }
        });
    }

    /** Loads the items of a category; "-1" is every item. */
    public void loadItems(String categoryId) {
        setIsLoading(true);
        ApiClient.Callback callback = new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                setIsLoading(false);
                // The list is replaced whole, and any search text in the view is not reapplied to
                // it.
                loaded = toMovies(body, idKey, posterKey, null);
                items.setValue(loaded);
            }

            @Override
            public void onFailure(IOException e) {
                setIsLoading(false);
            }
        };
        // "-1" is the synthetic "All" id from toCategories, so the request is sent without a
        // category_id.
        if (categoryId.equals("-1")) {
            apiClient.action(itemsAction, callback);
        } else {
            apiClient.action(itemsAction, callback, "category_id", categoryId);
        }
    }

    /** Shows the loaded items whose name holds the query, in any case. */
    public void search(String query) {
        List<Movie> found = new ArrayList<>();
        for (Movie movie : loaded) {
            // Both sides are lowercased in Locale.ROOT, so matching does not depend on the device
            // language. An empty query matches every item, and "mat" matches "The Matrix".
            if (movie.getTitle().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(movie);
            }
        }
        items.setValue(found);
    }

    public void onActionButtonClick() {
        getNavigator().openSearch();
    }

    /** "All" (id "-1"), then the categories of a panel list of them (none when body is null). */
    public static List<LiveCategory> toCategories(String body) {
        List<LiveCategory> list = new ArrayList<>();
        list.add(new LiveCategory("-1", "All", null));
        try {
            // A null body yields just "All". Parsing stops at the first entry that is not an
            // object or lacks category_id or category_name; the entries before it are kept.
            JSONArray array = new JSONArray(body == null ? "[]" : body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new LiveCategory(item.getString("category_id"), item.getString("category_name"), null));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    /**
     * The cards of a panel list of movies or series; with sortKey, ordered by that number, highest
     * first.
     */
    public static List<Movie> toMovies(String body, String idKey, String posterKey, String sortKey) {
        List<JSONObject> objects = new ArrayList<>();
        try {
            // A malformed body or entry ends the copy at that point, keeping the objects already
            // read.
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                objects.add(array.getJSONObject(i));
            }
        } catch (JSONException ignored) {
        }
        if (sortKey != null) {
            // Sorts descending by the number at sortKey, treating missing or non-numeric values as
            // 0. Ratings 7.5, 9 and none come out as 9, 7.5, none.
            Collections.sort(objects, (a, b) -> Double.compare(b.optDouble(sortKey, 0), a.optDouble(sortKey, 0)));
        }
        List<Movie> movies = new ArrayList<>();
        for (JSONObject item : objects) {
            // Every field uses optString, so an item with missing keys still becomes a card, with
            // empty text.
            movies.add(new Movie(item.optString(idKey), item.optString("name"), item.optString(posterKey),
                    item.optString("rating")));
        }
        return movies;
    }
}
