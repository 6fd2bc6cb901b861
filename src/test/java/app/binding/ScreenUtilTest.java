/*
 * Checks ScreenUtil's two column counts on a Robolectric display of fixed size, where the full
 * width fits eight columns and the width left beside the category list fits six.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilTest {

    @Test
    @Config(qualifiers = "w1280dp-h720dp-mdpi")
    public void columnCountsFollowDimensAndDisplayWidth() {
        Context context = RuntimeEnvironment.getApplication();
        // 1280 px wide, 160 px columns, a 240 px category list
        assertEquals(8, ScreenUtil.getColumnCount(context));
        // 1280 minus 240 leaves 1040 px, which is 6.5 columns, so the expected 6 means the
        // fraction is dropped.
        assertEquals(6, ScreenUtil.getColumnCountExcludingCategory(context));
    }
}
