/*
 * Robolectric tests of the two in-app video screens, each opened on a link to the local panel. The
 * VLC screen relies on the libvlc MediaPlayer here, whose play() reads the link on a worker thread
 * and reports back on the main thread. The ExoPlayer screen is checked for the item it was given
 * and for the tracks it reads.
 */
package vlc;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;
import com.google.android.exoplayer2.Player;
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

@RunWith(RobolectricTestRunner.class)
public class VodPlayersTest {

    private HttpServer panel;
    private String server;

    @Before
    public void startPanel() throws Exception {
        panel = Panel.start("alice", "secret1");
        // Reads back the address Panel.start stored, so links point at this test's port.
        server = new DataManager(RuntimeEnvironment.getApplication()).getServerUrl();
    }

    @After
    public void stopPanel() {
        panel.stop(0);
    }

    @Test
    public void vlcScreenPlaysAndShowsAnErrorForADeadLink() {
        VlcVodActivity activity = Screens.open(VlcVodActivity.class, "stream_link", server + "/movie/alice/secret1/1001.mp4");
        // The loading view is hidden once the player reports; with a readable link no toast has
        // been shown, so the latest toast is null.
        Panel.waitFor(() -> activity.getBinding().loading.getVisibility() == View.GONE);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // The panel has no file 9999, so the player reports EncounteredError; the screen then
        // shows unable_to_play and hides loading.
        VlcVodActivity dead = Screens.open(VlcVodActivity.class, "stream_link", server + "/movie/alice/secret1/9999.mp4");
        Panel.waitFor(() -> dead.getString(R.string.unable_to_play).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dead.getBinding().loading.getVisibility());
    }

    @Test
    public void exoPlayerScreenPlaysTheLink() {
        String link = server + "/series/alice/secret1/5001.mp4";
        VodActivity activity = Screens.open(VodActivity.class, "stream_link", link);
        Player player = activity.getBinding().playerView.getPlayer();
        // The media item is set while the screen opens, so it is checked without waiting.
        assertEquals(link, player.getCurrentMediaItem().playbackProperties.uri.toString());
        // the stream is opened and its tracks are read
        Panel.waitFor(() -> player.getCurrentTrackGroups().length > 0);
    }
}
