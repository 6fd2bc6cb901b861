/*
 * Looks up finished downloads in the download index that ExoPlayer keeps in its database. The
 * index is built once per tracker, and each lookup walks the completed downloads in order until a
 * request's URI equals the one asked for.
 */
package com.britetro.uhd4kplus;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadRequest;

import java.io.IOException;

/**
 * The streams that ExoPlayer has downloaded, read from its download index.
 */
public class DownloadTracker {

    private final DownloadIndex downloadIndex;

    public DownloadTracker(Context context) {
        downloadIndex = new DefaultDownloadIndex(new ExoDatabaseProvider(context));
    }

    /** The request of a completed download of the URI, or null. */
    public DownloadRequest getDownloadRequest(Uri uri) {
        // try-with-resources closes the cursor on every path, including the early return. A read
        // failure is treated like no match and yields null.
        try (DownloadCursor cursor = downloadIndex.getDownloads(Download.STATE_COMPLETED)) {
            while (cursor.moveToNext()) {
                DownloadRequest request = cursor.getDownload().request;
                if (request.uri.equals(uri)) {
                    return request;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
