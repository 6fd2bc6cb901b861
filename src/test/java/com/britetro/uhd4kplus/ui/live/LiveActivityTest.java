/*
 * Runs the live TV screen against a local HTTP panel holding a test account. It checks the
 * category and channel lists, what the ExoPlayer or VLC player plays, zapping by key, typed
 * channel numbers, search, favourites, archive, parental locks, the programme guide text and the
 * time zone. open starts the activity with a player name in the id extra and waits for the first
 * channel list, because the lists arrive from the panel asynchronously. Expected stream URLs are
 * built from server. Dialogs and toasts are read through Robolectric shadows, and the long-press
 * menu buttons are reached as fields of LiveActivity.
 */
package com.britetro.uhd4kplus.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.databinding.LiveBindingBase;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sun.net.httpserver.HttpServer;

import data.DataManager;

import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import model.LiveCategory;
import model.LiveChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

import testing.Panel;
import util.ChannelFlag;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    private HttpServer panel;
    private String server;
    private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

    @Before
    public void startPanel() throws Exception {
        panel = Panel.start("alice", "secret1");
        // Read after the panel starts, so expected URLs use the address the app was given.
        server = data.getServerUrl();
    }

    @After
    public void stopPanel() {
        panel.stop(0);
    }

    private LiveActivity open(String player) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", player);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        // The lists load asynchronously, so assertions wait until at least one channel is present.
        Panel.waitFor(() -> activity.getBinding().channelList.getCount() > 0);
        return activity;
    }

    private static String playing(LiveActivity activity) {
        Player player = activity.getBinding().playerView.getPlayer();
        // Null when no player is attached or nothing is loaded, so callers compare against a URI
        // string or null.
        return player == null || player.getCurrentMediaItem() == null ? null
                : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static String name(ListView list, int position) {
        Object item = list.getAdapter().getItem(position);
        // The channel and category lists share this helper; any item that is not a LiveChannel is
        // cast to LiveCategory.
        return item instanceof LiveChannel ? ((LiveChannel) item).getName() : ((LiveCategory) item).getCategoryName();
    }

    private static void key(LiveActivity activity, int keyCode) {
        // Only ACTION_DOWN is dispatched, and the assertions after each call rely on that event
        // alone triggering the action.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void click(ListView list, int position) {
        // A null view and id 0 are passed; the always-true wait gives Panel.waitFor one pass, so
        // work queued by the click can run before the caller asserts.
        list.performItemClick(null, position, 0);
        Panel.waitFor(() -> true);
    }

    private static void longClick(ListView list, int position) {
        // Calls the listener directly with a null view, bypassing the long-press timing of a real
        // touch.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void enter(AlertDialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.findViewById(R.id.enter_password).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsCategoriesAndFirstCategorysChannelsAndPlaysTheFirst() {
        LiveActivity activity = open("EXOPlayer");
        LiveBindingBase binding = activity.getBinding();
        // Four categories with All first; the first real category, News, is the one loaded at
        // start, with its three channels.
        assertEquals(4, binding.categoryList.getCount());
        assertEquals("All", name(binding.categoryList, 0));
        assertEquals("News", name(binding.categoryList, 1));
        assertEquals(3, binding.channelList.getCount());
        assertEquals("World News", name(binding.channelList, 0));
        // Stream URLs follow server/live/user/password/id.ts, here for channel 101.
        assertEquals(server + "/live/alice/secret1/101.ts", playing(activity));
        assertEquals("World News", binding.channelName.getText().toString());

        // the track button opens the track dialog once the stream's tracks are known
        Panel.waitFor(() -> binding.selectTracksButton.isEnabled());
        binding.selectTracksButton.performClick();
        Panel.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vlcPlayerOpensTheChannelAndAspectCyclesItsScale() throws Exception {
        LiveActivity activity = open("VLC Player");
        // vlcPlayer is private, so it is read by reflection.
        MediaPlayer vlc = (MediaPlayer) field(activity, "vlcPlayer");
        Panel.waitFor(vlc::isPlaying);
        assertEquals(MediaPlayer.ScaleType.SURFACE_FILL, vlc.getVideoScale());
        activity.getBinding().scaleButton.performClick();
        // One press moves the VLC scale from SURFACE_FILL to SURFACE_16_9.
        assertEquals(MediaPlayer.ScaleType.SURFACE_16_9, vlc.getVideoScale());

        // a channel the panel refuses (a wrong password) reports the play error
        data.setPassword("wrong");
        // Zapping builds a new URL with the changed password, which the panel refuses, so playback
        // fails and the toast appears.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        Panel.waitFor(() -> "Play error！".equals(toast()));
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass is not found and NoSuchFieldException is thrown.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void dpadZapsAndWrapsAndAspectCyclesResizeMode() {
        LiveActivity activity = open("EXOPlayer");
        // Up moves to the next channel: 101 to 102.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(server + "/live/alice/secret1/102.ts", playing(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Down twice from 102 passes 101 and wraps to the last channel, 103; up from 103 then
        // wraps back to 101.
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(server + "/live/alice/secret1/103.ts", playing(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(server + "/live/alice/secret1/101.ts", playing(activity));

        PlayerView view = activity.getBinding().playerView;
        // The resize mode starts at 3, and two presses bring it to 0, so the aspect button cycles
        // and wraps.
        assertEquals(3, view.getResizeMode());
        activity.getBinding().scaleButton.performClick();
        activity.getBinding().scaleButton.performClick();
        assertEquals(0, view.getResizeMode());
    }

    @Test
    public void typedDigitsSwitchChannel() {
        LiveActivity activity = open("EXOPlayer");
        TextView number = activity.getBinding().channelNumberText;
        // a lone 0 is no channel: it is refused
        key(activity, KeyEvent.KEYCODE_0);
        // Advances the main looper clock by five seconds so the delayed number switch or hide
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(server + "/live/alice/secret1/101.ts", playing(activity));

        key(activity, KeyEvent.KEYCODE_2);
        assertEquals("2", number.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(server + "/live/alice/secret1/102.ts", playing(activity));

        // No channel matches, so the refusal text shows at once, without the five-second wait.
        key(activity, KeyEvent.KEYCODE_4);
        assertEquals("No exist data", number.getText().toString());
        // the refused number is dropped, so the next digit starts a new one
        key(activity, KeyEvent.KEYCODE_3);
        assertEquals("3", number.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(server + "/live/alice/secret1/103.ts", playing(activity));

        // a pending switch whose number grows too large hides its text and plays nothing new
        key(activity, KeyEvent.KEYCODE_1);
        key(activity, KeyEvent.KEYCODE_4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(server + "/live/alice/secret1/103.ts", playing(activity));
    }

    @Test
    public void channelListPlaysAClickAndCategoriesLoadTheirChannels() {
        LiveActivity activity = open("EXOPlayer");
        LiveBindingBase binding = activity.getBinding();
        // Centre opens the channel list; a click plays that channel and hides the list again.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, binding.channelListLayout.getVisibility());
        click(binding.channelList, 2);
        assertEquals(server + "/live/alice/secret1/103.ts", playing(activity));
        assertEquals(View.GONE, binding.channelListLayout.getVisibility());

        click(binding.categoryList, 2);
        Panel.waitFor(() -> "Football One".equals(name(binding.channelList, 0)));
        assertEquals(2, binding.channelList.getCount());
        // All lists every channel: six here, against three and two for the first two categories.
        click(binding.categoryList, 0);
        Panel.waitFor(() -> binding.channelList.getCount() == 6);
    }

    @Test
    public void anOlderChannelListAnswerThatLandsLastIsDropped() throws Exception {
        LiveActivity activity = open("EXOPlayer");
        ListView channels = activity.getBinding().channelList;
        // between the app and the panel: Kids' channel list is held back until released
        CountDownLatch release = new CountDownLatch(1);
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool runs each exchange on its own thread, so the held Kids request does not
        // block the request that overtakes it.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            try {
                // Only requests ending in category_id=3 wait for the latch; an interrupt just lets
                // them through.
                if (exchange.getRequestURI().toString().endsWith("category_id=3")) release.await();
            } catch (InterruptedException ignored) {
            }
            // The proxy reads the body from the real panel and passes it on with status 200.
            byte[] body = new URL(server + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        // Requests made after this line go through the proxy.
        data.setServerUrl("http://127.0.0.1:" + proxy.getAddress().getPort());
        click(activity.getBinding().categoryList, 3);
        // Kids is asked for first and held back, so the second category's answer arrives and is
        // shown first.
        click(activity.getBinding().categoryList, 2);
        Panel.waitFor(() -> "Football One".equals(name(channels, 0)));
        release.countDown();
        long end = System.currentTimeMillis() + 1000;
        // Waits a fixed second after the release so the held Kids answer has time to land; the
        // list must still show the newer request's channels.
        Panel.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("Football One", name(channels, 0));
        proxy.stop(0);
    }

    @Test
    public void searchListsMatchesAndAnEmptyQueryRestoresTheCategory() {
        LiveActivity activity = open("EXOPlayer");
        LiveBindingBase binding = activity.getBinding();
        binding.searchButton.performClick();
        assertEquals(View.VISIBLE, binding.searchView.getVisibility());
        binding.searchView.setQuery("nis", false);
        // Two queries in quick succession; only the result for tennis may end up in the list.
        binding.searchView.setQuery("tennis", false);
        Panel.waitFor(() -> binding.channelList.getCount() == 1);
        assertEquals("Tennis Live", name(binding.channelList, 0));
        binding.searchView.setQuery("", false);
        // Clearing the query restores the current category's three channels instead of leaving the
        // search result.
        Panel.waitFor(() -> binding.channelList.getCount() == 3);
        assertEquals("World News", name(binding.channelList, 0));
    }

    @Test
    public void longPressMenuTogglesFavouriteAndOpensArchive() {
        LiveActivity activity = open("EXOPlayer");
        ListView channels = activity.getBinding().channelList;
        longClick(channels, 0);
        assertEquals(activity.getString(R.string.add_fav), activity.favoriteButton.getText().toString());
        activity.favoriteButton.performClick();
        // Channel flags are queried with 1 as the second argument here, and category flags with 2
        // further down.
        assertTrue(data.isFavorite("101", 1));
        // The adapter's item is updated as well as the store, so the next long press offers
        // remove_fav.
        assertEquals(1, ((LiveChannel) channels.getAdapter().getItem(0)).getFavorite());
        longClick(channels, 0);
        assertEquals(activity.getString(R.string.remove_fav), activity.favoriteButton.getText().toString());
        activity.favoriteButton.performClick();
        assertFalse(data.isFavorite("101", 1));

        longClick(channels, 0);
        assertEquals(View.VISIBLE, activity.archiveButton.getVisibility());
        activity.archiveButton.performClick();
        Intent vod = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), vod.getComponent().getClassName());
        // The archive link uses the same path as live but ends in .m3u8 instead of .ts.
        assertEquals(server + "/live/alice/secret1/101.m3u8", vod.getStringExtra("stream_link"));
        assertEquals("World News", vod.getStringExtra("stream_name"));
        // the catch-up stream plays to its end
        Player player = Robolectric.buildActivity(VodActivity.class, vod).setup().get().getBinding().playerView.getPlayer();
        // Either end state stops the wait; the next line then requires it to be the end and not an
        // error.
        Panel.waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null);
        assertEquals(null, player.getPlayerError());
    }

    @Test
    public void lockedChannelAndCategoryOpenOnlyWithTheParentalPassword() {
        LiveActivity activity = open("EXOPlayer");
        LiveBindingBase binding = activity.getBinding();
        longClick(binding.channelList, 1);
        activity.lockButton.performClick();
        // no parental password yet: the create-password dialog and its rules
        AlertDialog create = dialog();
        Button save = create.findViewById(R.id.save_password);
        EditText password = create.findViewById(R.id.password);
        EditText confirm = create.findViewById(R.id.confirm_password);
        // The rules are tried in this order: empty, not five digits, then a confirm mismatch, each
        // with its own toast.
        save.performClick();
        assertEquals(activity.getString(R.string.pass_not_empty), toast());
        password.setText("1234");
        confirm.setText("1234");
        save.performClick();
        assertEquals(activity.getString(R.string.pass_only_5_digits), toast());
        password.setText("12345");
        confirm.setText("12346");
        save.performClick();
        assertEquals(activity.getString(R.string.pass_must_be_same), toast());
        confirm.setText("12345");
        save.performClick();
        assertEquals("12345", data.getParentalPassword());

        longClick(binding.channelList, 1);
        // With a password stored, the same menu action now locks channel 102.
        activity.lockButton.performClick();
        assertTrue(data.isLocked("102", 1));
        click(binding.channelList, 1);
        // A wrong password keeps channel 101 playing.
        enter(dialog(), "54321");
        assertEquals(activity.getString(R.string.wrong_password), toast());
        assertEquals(server + "/live/alice/secret1/101.ts", playing(activity));
        click(binding.channelList, 1);
        enter(dialog(), "12345");
        assertEquals(server + "/live/alice/secret1/102.ts", playing(activity));

        longClick(binding.categoryList, 3);
        // Categories are locked through a yes/no dialog, not through the channel menu.
        dialog().findViewById(R.id.yes_button).performClick();
        assertTrue(data.isLocked("3", 2));
        click(binding.categoryList, 3);
        enter(dialog(), "00000");
        // A wrong password leaves the previous channel list, still News, in place.
        assertEquals("World News", name(binding.channelList, 0));
        click(binding.categoryList, 3);
        enter(dialog(), "12345");
        Panel.waitFor(() -> "Cartoon Time".equals(name(binding.channelList, 0)));
    }

    @Test
    public void epgShowsCurrentAndNextProgramme() {
        LiveActivity activity = open("EXOPlayer");
        String[] titles = {"Night Bulletin", "Morning Report", "Afternoon Desk", "Evening News"};
        // The expected programme follows the UTC hour in six-hour slots: at 14:00 the slot is 2,
        // so now ends in Afternoon Desk and next in Evening News; at 20:00 the slot is 3 and next
        // wraps to index 0.
        int slot = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour() / 6;
        TextView now = activity.getBinding().currentProgramText;
        // The text must end with a dash and the title; whatever comes before is not checked.
        Panel.waitFor(() -> now.getText().toString().endsWith(" - " + titles[slot]));
        assertTrue(activity.getBinding().nextProgramText.getText().toString().endsWith(" - " + titles[(slot + 1) % 4]));
    }

    @Test
    public void retryReloadsCategoriesWithTheirStoredLocks() {
        LiveActivity activity = open("EXOPlayer");
        // The lock is stored after the first load, so only the retry's reload can show it on the
        // category at index 2.
        data.setFlag(ChannelFlag.LOCK, true, "2", 2);
        activity.getBinding().retryButton.performClick();
        ListView categories = activity.getBinding().categoryList;
        Panel.waitFor(() -> ((LiveCategory) categories.getAdapter().getItem(2)).isLocked());
    }

    @Test
    public void theTimeZoneStoredAtSignInBecomesTheDefault() {
        // The default TimeZone is JVM-wide, so it is restored in finally to keep it from leaking
        // into later tests.
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        try {
            data.setTimeZone("Asia/Tokyo");
            // Opening the screen is enough to make the stored zone the default.
            open("EXOPlayer");
            assertEquals("Asia/Tokyo", java.util.TimeZone.getDefault().getID());
        } finally {
            java.util.TimeZone.setDefault(before);
        }
    }
}
