/*
 * Robolectric tests of the movie details screen, run against the local panel server that is
 * started before each test and stopped after it. Each test opens the screen for a movie id and
 * waits for the panel's answer to fill the title. It then checks the bound views, the intent that
 * a button started, or the latest toast. The expected names, numbers and links all come from the
 * panel's sample data, so they must change together with it.
 */
package com.britetro.uhd4kplus.ui.movie_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.databinding.MovieInfoBindingBase;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;
import com.sun.net.httpserver.HttpServer;

import data.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Panel;
import testing.Screens;
import vlc.VlcVodActivity;
import youtube.YouTubeActivity;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoActivityTest {

    private HttpServer panel;
    /**
     * Built on the same Robolectric application the screens use, so a player stored here through
     * setMoviesPlayer is what the play button reads.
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

    private MovieInfoActivity open(String id) {
        MovieInfoActivity activity = Screens.open(MovieInfoActivity.class, "id", id);
        // The panel answers on another thread, so a non-empty title is taken as the sign that the
        // details have loaded; the other fields are read only after this.
        Panel.waitFor(() -> activity.getBinding().titleText.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheMoviesDetails() {
        MovieInfoBindingBase binding = open("1001").getBinding();
        assertEquals("Fast Road", binding.titleText.getText().toString());
        assertEquals("Action", binding.genreText.getText().toString());
        assertEquals("Dan Ford", binding.directorText.getText().toString());
        assertEquals("Ann Lee, Bo Chan", binding.castText.getText().toString());
        assertEquals("01:45:00", binding.durationText.getText().toString());
        assertEquals("2023-06-01", binding.releaseDateText.getText().toString());
        // A rating is a float, so it is compared within 0.01 rather than exactly.
        assertEquals(3.7f, binding.ratingBar.getRating(), 0.01f);
    }

    @Test
    public void playStartsTheChosenPlayerWithTheMoviesLink() {
        String link = data.getServerUrl() + "/movie/alice/secret1/1002.mkv";
        Class<?>[] screens = {VlcVodActivity.class, VodActivity.class};
        String[] apps = {"com.mxtech.videoplayer.ad", "org.videolan.vlc"};
        // Players 0 and 1 are screens inside the app, looked up in screens[player]; players 2 and
        // 3 are outside apps, looked up in apps[player - 2], so player 3 expects apps[1] and a
        // VIEW intent whose data is the link.
        for (int player = 0; player < 4; player++) {
            data.setMoviesPlayer(player);
            // The screen is opened again on each pass, so it reads the player just stored rather
            // than the one it held at an earlier start.
            MovieInfoActivity activity = open("1002");
            activity.getBinding().playButton.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (player < 2) {
                assertEquals(screens[player].getName(), started.getComponent().getClassName());
                assertEquals(link, started.getStringExtra("stream_link"));
                assertEquals("Night Chase", started.getStringExtra("stream_name"));
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(apps[player - 2], started.getPackage());
                assertEquals(link, started.getDataString());
            }
        }
    }

    @Test
    public void trailerOpensTheYouTubeScreenOrSaysThereIsNone() {
        MovieInfoActivity activity = open("1001");
        activity.getBinding().trailerButton.performClick();
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", trailer.getStringExtra("trailer"));

        // Movie 1002 has no trailer in the sample data, so the click shows the no_trailer toast
        // instead of starting the YouTube screen.
        activity = open("1002");
        activity.getBinding().trailerButton.performClick();
        assertEquals(activity.getString(R.string.no_trailer), ShadowToast.getTextOfLatestToast());

        // The back button finishes the screen rather than starting another one.
        activity.getBinding().backButton.performClick();
        assertEquals(true, activity.isFinishing());
    }
}
