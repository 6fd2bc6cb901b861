/*
 * Tests DownloadInstaller under Robolectric by running a download to completion without a network.
 * downloadAndComplete points external storage at a temp folder, asks the installer to download,
 * and marks the one queued request as successful. It then broadcasts the completion and runs the
 * main looper so the installer's receiver reacts. The two tests check the two outcomes: a viewer
 * opens the file and the activity finishes, or nothing can open it and a toast appears.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.britetro.uhd4kplus.active.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadInstallerTest {

    /**
     * Created once per test class and shared, because FileProvider keeps the roots it first saw.
     */
    private static final Path STORAGE = createStorage();

    private static Path createStorage() {
        try {
            return Files.createTempDirectory("storage");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

    private long downloadAndComplete() {
        // as on a device, the public Download folder lies in the external storage that the
        // FileProvider shares (one folder for all tests: FileProvider keeps its roots)
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        new DownloadInstaller(activity).downloadUpdate("http://127.0.0.1:8080/update.apk");
        android.database.Cursor cursor = downloads.query(new DownloadManager.Query());
        // Only one download is queued per test, so the first row is the installer's request.
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        // The shadow request's status is what the installer reads back when it handles the
        // completion.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The broadcast is delivered only when the main looper runs, so the assertions must come
        // after this idle().
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    @Test
    public void completedUpdateIsOpened() {
        downloadAndComplete();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent may be recorded on the application or on the activity, depending on
        // which context starts it, so both are checked.
        if (opened == null) opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // A content scheme means the file is shared through a provider and not as a file path.
        assertEquals("content", opened.getData().getScheme());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void updateThatNothingOpensShowsToast() {
        // With checkActivities on, starting an intent that no activity resolves throws, which
        // sends the installer down its no-viewer path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        downloadAndComplete();
        assertEquals(activity.getString(R.string.unable_to_open_file), ShadowToast.getTextOfLatestToast());
        // The failed start is not recorded, so no started activity remains.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
