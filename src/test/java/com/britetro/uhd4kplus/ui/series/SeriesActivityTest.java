/*
 * Robolectric tests of the series grid and the series details screen against the local panel. The
 * grid test filters by category and by search, then opens a series. The details tests open series
 * 2001, wait for its episodes to load, and then drive the season and episode lists. The episode
 * and primary-button links are checked against the stored series player, which is read when a
 * button is clicked, not when the screen opens. All names and ids follow the panel's sample data.
 */
package com.britetro.uhd4kplus.ui.series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.titles;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PackageListBase;
import app.databinding.SeriesInfoBase;

import com.britetro.uhd4kplus.ui.series_info.SeriesInfoActivity;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;
import com.sun.net.httpserver.HttpServer;

import data.DataManager;

import java.util.Arrays;

import model.Episode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Panel;
import testing.Screens;
import vlc.VlcVodActivity;
import youtube.YouTubeActivity;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    private HttpServer panel;
    /**
     * Shares the application's stored settings with the screens; setSeriesPlayer here selects the
     * screen an episode opens.
     */
    private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

    @Before
    public void startPanel() throws Exception {
        panel = Panel.start("alice", "secret1");
    }

    @After
    public void stopPanel() {
        panel.stop(0);
    }

    private SeriesInfoActivity open(String id) {
        SeriesInfoActivity activity = Screens.open(SeriesInfoActivity.class, "id", id);
        // A non-empty episode list is used as the sign that the series and its first season have
        // loaded.
        Panel.waitFor(() -> activity.getBinding().episodesList.getCount() > 0);
        return activity;
    }

    private static String episode(ListView list, int position) {
        // Casts the adapter item to Episode, so this only works on a list whose adapter holds
        // Episode objects.
        return ((Episode) list.getAdapter().getItem(position)).getName();
    }

    @Test
    public void listsACategorysSeriesAndASearchAndOpensASeries() {
        SeriesActivity activity = Screens.open(SeriesActivity.class, null, null);
        PackageListBase binding = activity.getBinding();
        RecyclerView grid = binding.recyclerView;
        Panel.waitFor(() -> titles(grid).size() == 2);
        // Position 2 is a category holding only Wild Planet; position 0 gives back both series, so
        // the grid returns to two titles.
        binding.rvPackages.performItemClick(null, 2, 0);
        Panel.waitFor(() -> titles(grid).equals(Arrays.asList("Wild Planet")));
        binding.rvPackages.performItemClick(null, 0, 0);
        Panel.waitFor(() -> titles(grid).size() == 2);
        binding.actionButton.performClick();
        // The search filters the grid at once, without a wait; "harb" leaves only The Harbour, id
        // 2001.
        binding.searchView.setQuery("harb", false);
        assertEquals(Arrays.asList("The Harbour"), titles(grid));

        Intent info = Screens.clickFirst(activity, grid);
        assertEquals(SeriesInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2001", info.getStringExtra("id"));
    }

    @Test
    public void infoShowsDetailsSeasonsAndASeasonsEpisodes() {
        SeriesInfoBase binding = open("2001").getBinding();
        assertEquals("The Harbour", binding.nameText.getText().toString());
        assertEquals("Drama", binding.genreText.getText().toString());
        assertEquals("Kim Voss", binding.directorText.getText().toString());
        assertEquals(4.4f, binding.ratingBar.getRating(), 0.01f);
        assertEquals(2, binding.seasonsList.getCount());
        // The season label is read by asking the adapter to build the row at position 1 with no
        // view to reuse, and the row is taken as a TextView.
        assertEquals("Season 2", ((TextView) binding.seasonsList.getAdapter().getView(1, null, binding.seasonsList)).getText().toString());
        // Before any season is clicked, the episode list shows the first season's episodes.
        assertEquals("Arrival", episode(binding.episodesList, 0));

        // Choosing a season swaps the episode list on the main thread, so the new count is checked
        // without waiting.
        binding.seasonsList.performItemClick(null, 1, 0);
        assertEquals(2, binding.episodesList.getCount());
        assertEquals("New Tides", episode(binding.episodesList, 0));
        assertEquals("Homecoming", episode(binding.episodesList, 1));
    }

    @Test
    public void anEpisodeAndThePrimaryButtonPlayWithTheSeriesPlayer() {
        data.setSeriesPlayer(0);
        SeriesInfoActivity activity = open("2001");
        SeriesInfoBase binding = activity.getBinding();
        binding.seasonsList.performItemClick(null, 1, 0);
        // The second episode of season 2 has stream id 5004, and player 0 sends it to
        // VlcVodActivity.
        binding.episodesList.performItemClick(null, 1, 0);
        Intent episode = shadowOf(activity).getNextStartedActivity();
        assertEquals(VlcVodActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals(data.getServerUrl() + "/series/alice/secret1/5004.mkv", episode.getStringExtra("stream_link"));

        // The player is changed after the screen is open, so the primary button must read it on
        // click in order to start VodActivity.
        data.setSeriesPlayer(1);
        binding.primaryButton.performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), first.getComponent().getClassName());
        // The primary button starts 5003, not 5004, the episode that was clicked last.
        assertEquals(data.getServerUrl() + "/series/alice/secret1/5003.mkv", first.getStringExtra("stream_link"));
    }

    @Test
    public void secondaryButtonOpensTheTrailer() {
        SeriesInfoActivity activity = open("2001");
        activity.getBinding().secondaryButton.performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), trailer.getComponent().getClassName());
        // The trailer id is passed through from the series data without change.
        assertEquals("ScMzIvxBSi4", trailer.getStringExtra("trailer"));
    }
}
