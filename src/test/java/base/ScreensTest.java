/*
 * Launches the YouTube screen through Robolectric with an id extra and checks that BaseActivity
 * hands back the binding class generated for its layout.
 */
package base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.databinding.YouTubePlayerBinding;

import youtube.YouTubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void youTubeScreenGetsItsLayoutsBinding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubeActivity.class).putExtra("id", "1");
        BaseActivity<?, ?> activity = Robolectric.buildActivity(YouTubeActivity.class, intent).setup().get();
        // The classes are compared exactly, so a binding of a subclass or of another layout fails.
        assertEquals(YouTubePlayerBinding.class, activity.getBinding().getClass());
    }
}
