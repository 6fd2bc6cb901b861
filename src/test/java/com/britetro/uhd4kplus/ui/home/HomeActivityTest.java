/*
 * Opens the home screen with account, server and player settings written beforehand, then clicks
 * each menu item and checks the screen it starts, the extras it passes and the expiry text. The
 * settings must be stored before the activity is built, because the expiry assertion needs them on
 * screen right after setup. The update item is checked through Robolectric's DownloadManager,
 * which keeps enqueued requests so a query can find them.
 */
package com.britetro.uhd4kplus.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.HomeBindingBase;

import com.britetro.uhd4kplus.ui.live.LiveActivity;
import com.britetro.uhd4kplus.ui.movies.MoviesActivity;
import com.britetro.uhd4kplus.ui.series.SeriesActivity;

import data.DataManager;

import list.TrendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

    private HomeActivity open() {
        data.setServerUrl("http://127.0.0.1:8089");
        data.setAccount("2024-01-15", "2099-12-31");
        // Player index 0 makes the live item pass VLC Player and index 1 makes the catch-up item
        // pass EXOPlayer, as the extras asserted below show.
        data.setLivePlayer(0);
        data.setArchivePlayer(1);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent click(HomeActivity activity, View item) {
        item.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // started by this click, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsExpiryAndEachItemStartsItsScreen() {
        HomeActivity activity = open();
        HomeBindingBase binding = activity.getBinding();
        assertEquals("Valid until 2099-12-31", binding.accountValid.getText().toString());

        Intent live = click(activity, binding.menuItem1);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("VLC Player", live.getStringExtra("id"));
        assertEquals(MoviesActivity.class.getName(), click(activity, binding.menuItem2).getComponent().getClassName());
        assertEquals(SeriesActivity.class.getName(), click(activity, binding.menuItem3).getComponent().getClassName());
        assertEquals(TrendsActivity.class.getName(), click(activity, binding.menuItem4).getComponent().getClassName());
        Intent catchUp = click(activity, binding.menuItem5);
        assertEquals(LiveActivity.class.getName(), catchUp.getComponent().getClassName());
        assertEquals("EXOPlayer", catchUp.getStringExtra("id"));
        View[] pages = {binding.menuItem6, binding.menuItem7, binding.menuItem8};
        // Items 6 to 8 open the same settings screen and differ only in EXTRA_PAGE, 0 to 2 in
        // click order; -1 would mean the extra is absent.
        for (int page = 0; page < pages.length; page++) {
            Intent settings = click(activity, pages[page]);
            assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
            assertEquals(page, settings.getIntExtra(SettingsActivity.EXTRA_PAGE, -1));
        }
        binding.menuItem10.performClick();
        // The last item finishes the home screen instead of starting another.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDownloadsFromThePanel() {
        HomeActivity activity = open();
        activity.getBinding().menuItem9.performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor cursor = downloads.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        // The update file is requested from the stored server URL with /update.apk appended.
        assertEquals("http://127.0.0.1:8089/update.apk",
                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
    }
}
