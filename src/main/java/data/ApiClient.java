/*
 * Sends GET requests to player_api.php on the server address that DataManager holds. signIn and
 * action build the query, and get resolves the full URL and runs read on a shared cached thread
 * pool. The result or IOException is posted to the main looper, so every callback runs on the main
 * thread.
 */
package data;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the IPTV panel at the stored address off the main thread; each answer (or failure) comes
 * back on the main thread.
 */
public class ApiClient {

    public interface Callback {
        void onResponse(String body);

        void onFailure(IOException e);
    }

    /**
     * Static, so all clients share its threads, and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final DataManager dataManager;
    /**
     * Posts callbacks to the main thread, where views may be touched and LiveData.setValue may be
     * called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** Signs in with a username and password, or with an activation code when user is null. */
    public void signIn(String user, String password, String code, Callback callback) {
        Uri.Builder query = new Uri.Builder();
        if (user != null) {
            // appendQueryParameter percent-encodes the credentials or code.
            query.appendQueryParameter("username", user).appendQueryParameter("password", password);
        } else {
            query.appendQueryParameter("code", code);
        }
        get("/player_api.php" + query.build(), callback);
    }

    /** Calls a player_api.php action with the account's stream credentials; params are name, value pairs. */
    public void action(String action, Callback callback, String... params) {
        // A query-only Uri builds to "?username=...&password=...&action=...", which is appended
        // straight after the path.
        Uri.Builder query = new Uri.Builder()
                .appendQueryParameter("username", dataManager.getUsername())
                .appendQueryParameter("password", dataManager.getPassword())
                .appendQueryParameter("action", action);
        // Pairs are read two at a time, and an odd last element has no value and is dropped. For
        // example, ("vod_id","42") adds vod_id=42.
        for (int i = 0; i + 1 < params.length; i += 2) {
            query.appendQueryParameter(params[i], params[i + 1]);
        }
        get("/player_api.php" + query.build(), callback);
    }

    private void get(String path, Callback callback) {
        // The server address is read now, on the caller's thread, so a later change does not
        // affect this request.
        String url = dataManager.getServerUrl() + path;
        EXECUTOR.execute(() -> {
            try {
                String body = read(url);
                mainHandler.post(() -> callback.onResponse(body));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        });
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Sets a 10 second limit for connecting and another for reading.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200 becomes an IOException, so the callback gets onFailure
            // instead of an error page.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies 8 KB blocks until read reports the end of the stream; the body is then
                // decoded as UTF-8.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Disconnects on success and failure alike.
            connection.disconnect();
        }
    }
}
