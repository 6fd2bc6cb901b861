/*
 * Downloads an APK from a URL into the public Downloads directory as update.apk using the system
 * DownloadManager, then opens the finished file in whatever app handles ACTION_VIEW for its media
 * type. downloadUpdate registers the completion receiver and then enqueues the request. The
 * receiver unregisters itself on the first completion broadcast, looks up that download's row, and
 * passes a successful download's local URI to openDownloadedFile. openDownloadedFile finishes the
 * owning activity once a viewer has started.
 */
package app.binding;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.britetro.uhd4kplus.active.R;

import java.io.File;

public class DownloadInstaller {

    private Activity activity;

    public DownloadInstaller(Activity activity) {
        this.activity = activity;
    }

    /**
     * Handles one completion event per downloadUpdate call, because it unregisters itself before
     * doing any work.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                activity.unregisterReceiver(this);
                // Defaults to 0 when the broadcast carries no download id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                onDownloadComplete(context, downloadId);
            }
        }
    };

    /**
     * Maps the URL's extension to a MIME type, for example a URL ending in update.apk gives "apk"
     * and then the package-archive type. Returns null when the extension is not recognised.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private void onDownloadComplete(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // Only the first matching row is read. When the id matches no row, nothing is opened, and
        // the cursor is still closed below.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            // Failed or pending downloads, and rows with no local URI, are dropped without any
            // message to the user.
            if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                Uri uri = Uri.parse(uriString);
                openDownloadedFile(context, uri, mimeType);
            }
        }
        cursor.close();
    }

    private void openDownloadedFile(Context context, Uri uri, String mimeType) {
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                uri = FileProvider.getUriForFile(
                        activity,
                        context.getApplicationContext().getPackageName() + ".provider",
                        file);
            }

            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            // Needed because the context may be the receiver's context rather than an Activity.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.setDataAndType(uri, mimeType);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(viewIntent);
                // The activity is finished only after the viewer has launched. If no app can
                // handle the type, the activity stays open and a toast is shown instead.
                activity.finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void downloadUpdate(String url) {
        try {
            if (url != null && !url.isEmpty()) {
                Uri uri = Uri.parse(url);
                // Registered before enqueue so that a fast completion broadcast cannot arrive
                // before anything is listening for it.
                activity.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                String mimeType = getMimeType(uri.toString());
                request.setMimeType(mimeType);
                request.setTitle("update.apk");
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Always writes to the same fixed file name in the public Downloads folder.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "update.apk");
                DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            // Reached when DownloadManager throws IllegalStateException, for example when the
            // external download directory cannot be used.
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

}
