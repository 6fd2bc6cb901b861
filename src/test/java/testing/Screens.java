/*
 * Helpers shared by the screen tests: open starts a screen through its full setup with at most one
 * string extra. titles reads a grid's movies from its adapter, and clickFirst clicks the first
 * card and returns the intent that click started.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.uhd4kplus.adapter.MovieAdapter;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens and reads their card grids.
 */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null extra name sends no extras; a null value is put as it is.
        if (extra != null) intent.putExtra(extra, value);
        // setup() takes the screen through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The titles of the cards in a grid or row. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only grids backed by MovieAdapter can be read. Titles are taken from the adapter, in
        // adapter order, so they are available before any card is laid out.
        MovieAdapter adapter = (MovieAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getMovie(i).getTitle());
        return titles;
    }

    /** Clicks the first card, once the grid has laid it out, and returns what it started. */
    public static Intent clickFirst(Activity activity, RecyclerView list) {
        // Card views exist only after layout, so the wait idles the looper until the first one
        // appears.
        Panel.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Gives null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }
}
