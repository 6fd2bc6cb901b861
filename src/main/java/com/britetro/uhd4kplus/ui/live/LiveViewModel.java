/*
 * Backs the live TV screen with three LiveData streams. Construction starts the category load, and
 * its answer or its failure publishes the list and asks the navigator to reload channels, which
 * calls one of the channel loaders. Channel and EPG loads number their requests so that a late
 * answer to an older request is dropped. Channels receive their stored favourite and lock flags as
 * they are parsed.
 */
package com.britetro.uhd4kplus.ui.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.britetro.uhd4kplus.ui.movies.CatalogViewModel;

import base.BaseViewModel;
import data.ApiClient;
import data.DataManager;
import epg.EpgData;
import model.LiveCategory;
import model.LiveChannel;
import util.ChannelFlag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live TV screen's view model: the panel's categories and channels with their stored flags,
 * a channel's EPG, and the stream addresses. Buttons 1 to 4: search, retry, tracks, video scale.
 */
public class LiveViewModel extends BaseViewModel<LiveNavigator> {

    private final ApiClient apiClient;
    private final MutableLiveData<List<LiveCategory>> categories = new MutableLiveData<>();
    private final MutableLiveData<List<LiveChannel>> channels = new MutableLiveData<>();
    private final MutableLiveData<EpgData> epg = new MutableLiveData<>();
    /** The latest channels and EPG requests: only their answers are shown, an older one is dropped. */
    private int channelsRequest;
    private int epgRequest;

    public LiveViewModel(DataManager dataManager) {
        super(dataManager);
        apiClient = new ApiClient(dataManager);
        refresh();
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public LiveData<List<LiveChannel>> getChannels() {
        return channels;
    }

    public LiveData<EpgData> getEpg() {
        return epg;
    }

    /** Loads the categories ("All" first, then the panel's), then the screen reloads its channels. */
    public void refresh() {
        setIsLoading(true);
        apiClient.action("get_live_categories", new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                onCategoriesLoaded(body);
            }

            @Override
            public void onFailure(IOException e) {
                // A failure takes the same path with a null body, so the list, the loading flag
                // and the channel reload happen either way.
                onCategoriesLoaded(null);
            }
        });
    }

    /** "All", then the categories of the answer (none without one), each with its stored lock. */
    private void onCategoriesLoaded(String body) {
        List<LiveCategory> list = CatalogViewModel.toCategories(body);
        // The first entry is skipped, so only the panel's categories get a stored lock, looked up
        // with list type 2.
        for (LiveCategory category : list.subList(1, list.size())) {
            category.setLocked(getDataManager().isLocked(category.getCategoryId(), 2));
        }
        // The flag drops before the list is published, and reloadChannels comes last so the screen
        // already has the new categories when it picks what to load.
        setIsLoading(false);
        categories.setValue(list);
        getNavigator().reloadChannels();
    }

    public void loadAllChannels() {
        loadChannels(null, null);
    }

    public void loadChannelsByCategory(String categoryId) {
        loadChannels(categoryId, null);
    }

    /** Lists the channels whose name holds the query, in any case. */
    public void searchChannels(String query) {
        // The panel receives no query: all channels are fetched and filtered locally against
        // lowercased names. For example, "NEW" becomes "new" and matches "News".
        loadChannels(null, query.toLowerCase(Locale.ROOT));
    }

    private void loadChannels(String categoryId, String query) {
        // Each call takes the next number. An answer that is no longer the latest, such as request
        // 3 arriving after request 4 started, is ignored whether it succeeds or fails.
        int request = ++channelsRequest;
        ApiClient.Callback callback = new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                if (request != channelsRequest) return;
                List<LiveChannel> list = new ArrayList<>();
                // A malformed entry stops parsing, and the channels parsed before it are still
                // shown; an unparsable body gives an empty list.
                try {
                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) {
                        LiveChannel channel = toChannel(array.getJSONObject(i));
                        if (query == null || channel.getName().toLowerCase(Locale.ROOT).contains(query)) {
                            list.add(channel);
                        }
                    }
                } catch (JSONException ignored) {
                }
                channels.setValue(list);
            }

            @Override
            public void onFailure(IOException e) {
                // A failure shows an empty list rather than keeping the previous one.
                if (request == channelsRequest) channels.setValue(new ArrayList<>());
            }
        };
        if (categoryId == null) {
            apiClient.action("get_live_streams", callback);
        } else {
            // Both paths use the same action; a category only adds its category_id parameter.
            apiClient.action("get_live_streams", callback, "category_id", categoryId);
        }
    }

    private LiveChannel toChannel(JSONObject item) throws JSONException {
        String id = item.getString("stream_id");
        // A null epg_channel_id counts as none, and the channel's EPG flag is 1 only when the id
        // is non-empty.
        String epgId = item.isNull("epg_channel_id") ? "" : item.getString("epg_channel_id");
        // The URL keeps {user} and {pass} as placeholders, and tv_archive defaults to 0 when it is
        // missing.
        LiveChannel channel = new LiveChannel(Integer.valueOf(id), item.getString("name"),
                item.optString("stream_icon"), Integer.valueOf(item.getString("category_id")),
                getDataManager().getServerUrl() + "/live/{user}/{pass}/" + id + ".ts",
                item.optInt("tv_archive"), epgId.isEmpty() ? 0 : 1);
        // Favourite and lock are read with the stream id and list type 1, unlike the categories'
        // type 2.
        channel.setFavorite(getDataManager().isFavorite(id, 1) ? 1 : 0);
        channel.setLocked(getDataManager().isLocked(id, 1) ? 1 : 0);
        return channel;
    }

    /** Loads the channel's current and next programme. */
    public void loadEpg(String streamId) {
        // Numbered like the channel loads, so when channels are switched quickly only the last
        // one's EPG is shown.
        int request = ++epgRequest;
        apiClient.action("get_short_epg", new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                if (request != epgRequest) return;
                List<EpgData.Listing> listings = new ArrayList<>();
                try {
                    // Listing fields stay as the panel's strings, and a missing field stops the
                    // loop while keeping the earlier listings.
                    JSONArray array = new JSONObject(body).getJSONArray("epg_listings");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        listings.add(new EpgData.Listing(item.getString("title"), item.getString("start"),
                                item.getString("end"), item.getString("start_timestamp"),
                                item.getString("stop_timestamp")));
                    }
                } catch (JSONException ignored) {
                }
                epg.setValue(new EpgData(listings));
            }

            @Override
            public void onFailure(IOException e) {
                // A failure publishes EpgData with null listings, which differs from the empty
                // list that a bad answer produces.
                if (request == epgRequest) epg.setValue(new EpgData(null));
            }
        }, "stream_id", streamId);
    }

    public void updateFlag(ChannelFlag flag, boolean value, String id, int listType) {
        // Writes only to DataManager and leaves the published lists untouched, so the channels on
        // screen keep their old flags until the next load.
        getDataManager().setFlag(flag, value, id, listType);
    }

    /** The stream's address with the account's credentials. */
    public String buildStreamUrl(String streamId, String extension) {
        // Built by DataManager for the live path and the given extension, apart from the
        // placeholder URL stored in each channel.
        return getDataManager().getStreamUrl("live", streamId, extension);
    }

    public void onSearchClick() {
        // The button handlers only forward to the navigator.
        getNavigator().openSearch();
    }

    public void onRetryClick() {
        getNavigator().onRetry();
    }

    public void onSelectTracksClick() {
        getNavigator().openTrackSelection();
    }

    public void onScaleClick() {
        getNavigator().cycleVideoScale();
    }
}
