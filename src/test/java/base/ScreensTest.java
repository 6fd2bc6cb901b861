package base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.databinding.ExoPlayerBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.IntroFragmentBinding;
import app.databinding.MovieInfoBinding;
import app.databinding.MoviesBinding;
import app.databinding.NavigationBinding;
import app.databinding.PackageListBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.SeriesInfoBinding;
import app.databinding.VlcPlayerBinding;
import app.databinding.YouTubePlayerBinding;

import com.britetro.uhd4kplus.ui.home.HomeActivity;
import com.britetro.uhd4kplus.ui.intro.IntroActivity;
import com.britetro.uhd4kplus.ui.movie_info.MovieInfoActivity;
import com.britetro.uhd4kplus.ui.movies.MoviesActivity;
import com.britetro.uhd4kplus.ui.series.SeriesActivity;
import com.britetro.uhd4kplus.ui.series_info.SeriesInfoActivity;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;

import list.TrendsActivity;
import settings.SettingsActivity;
import vlc.VlcVodActivity;
import youtube.YouTubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void assertBinding(Class<? extends BaseActivity<?, ?>> screen, Class<?> binding) {
        // with the extras that the screens read (a player's link, a movie's or series' id)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("stream_link", "http://127.0.0.1:9/1.mp4").putExtra("id", "1");
        BaseActivity<?, ?> activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(binding, activity.getBinding().getClass());
    }

    @Test
    public void everyScreenGetsItsLayoutsBinding() {
        assertBinding(IntroActivity.class, IntroFragmentBinding.class);
        assertBinding(HomeActivity.class, HomeFragmentBinding.class);
        assertBinding(MoviesActivity.class, MoviesBinding.class);
        assertBinding(SeriesActivity.class, PackageListBinding.class);
        assertBinding(MovieInfoActivity.class, MovieInfoBinding.class);
        assertBinding(SeriesInfoActivity.class, SeriesInfoBinding.class);
        assertBinding(TrendsActivity.class, RecyclerListBinding.class);
        assertBinding(VodActivity.class, ExoPlayerBinding.class);
        assertBinding(VlcVodActivity.class, VlcPlayerBinding.class);
        assertBinding(YouTubeActivity.class, YouTubePlayerBinding.class);
        assertBinding(SettingsActivity.class, NavigationBinding.class);
    }
}
