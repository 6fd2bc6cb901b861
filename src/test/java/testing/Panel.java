/*
 * Tests call start in their setup and stop the returned server themselves. waitFor is the one way
 * they wait for panel answers and timed player work.
 */
package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import data.DataManager;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The panel stand-in on a free port over its sample data (or another data file), and the app's panel
 * address set to it.
 */
public final class Panel {

    private Panel() {
    }

    /** Starts the panel and points the app at it; with username set, stores that account's sign-in. */
    public static HttpServer start(String username, String password) throws IOException {
        // The data file is found relative to the working directory, so tests must run from the
        // project root.
        return start(Paths.get("stubs/panel/panel-data.txt"), username, password);
    }

    /** The same over another data file. */
    public static HttpServer start(Path dataFile, String username, String password) throws IOException {
        // Port 0 asks the system for a free port; the port actually used is read back for the
        // address.
        HttpServer server = panel.PanelServer.start(0, dataFile);
        DataManager data = new DataManager(RuntimeEnvironment.getApplication());
        data.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
        if (username != null) {
            // A null username leaves any stored sign-in untouched, and then the password is
            // ignored.
            data.setLoginUser(username);
            data.setUsername(username);
            data.setPassword(password);
        }
        return server;
    }

    /**
     * Runs the main looper, moving the clock on in small steps, until the condition holds (the
     * panel answers on other threads; the players' work is timed).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of real time. Each pass moves the looper clock on by 10 ms,
        // then checks the condition, then sleeps 10 ms so that server threads can answer. A
        // condition that already holds still costs one pass, and a timeout ends the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the test stops instead of waiting on.
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }
}
