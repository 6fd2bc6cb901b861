/*
 * Inflates rows from the live channel, live category and episode list adapters and from the movie
 * card adapter against one Robolectric activity, then reads their text views, marker visibilities
 * and rating bar. The list adapters are driven directly through getView with a plain FrameLayout
 * as parent. The movie adapter is hosted in a RecyclerView that is attached, measured and laid
 * out, so its cards exist and its click listener fires as it would on screen.
 */
package com.britetro.uhd4kplus.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.uhd4kplus.active.R;

import java.util.Arrays;
import java.util.Collections;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import model.Episode;
import model.LiveCategory;
import model.LiveChannel;
import model.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and parent.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    /**
     * Casts to TextView, so asking for an id that is not a TextView throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void channelRowShowsNumberNameAndOnlyTheMarkersSetToOne() {
        // The sixth constructor argument is 1 here and 0 for Sport, and the archive marker
        // asserted below follows it.
        LiveChannel news = new LiveChannel(7, "News", null, 1, null, 1, 0);
        news.setFavorite(1);
        LiveChannel sport = new LiveChannel(8, "Sport", null, 1, null, 0, 0);
        LiveAdapter adapter = new LiveAdapter(activity);
        adapter.setChannels(Arrays.asList(news, sport));
        // The lock is set through the adapter on a channel already in its list.
        adapter.setChannelLock(sport, 1);

        View row = adapter.getView(0, null, parent);
        // The number is the position plus one, padded to three digits, not the channel id: id 7 at
        // position 0 shows 001.
        assertEquals("001", text(row, R.id.tv_channel_number));
        assertEquals("News", text(row, R.id.tv_channel_name));
        assertEquals(View.VISIBLE, visibility(row, R.id.iv_channel_fav));
        assertEquals(View.GONE, visibility(row, R.id.iv_channel_lock));
        assertEquals(View.VISIBLE, visibility(row, R.id.iv_channel_archive));

        // Passing the first row back as convertView checks that a reused row resets every marker
        // instead of keeping the News row's.
        row = adapter.getView(1, row, parent);
        assertEquals("002", text(row, R.id.tv_channel_number));
        assertEquals(View.GONE, visibility(row, R.id.iv_channel_fav));
        assertEquals(View.VISIBLE, visibility(row, R.id.iv_channel_lock));
        assertEquals(View.GONE, visibility(row, R.id.iv_channel_archive));
    }

    @Test
    public void categoryRowShowsTwoDigitNumberAndLock() {
        LiveCategory kids = new LiveCategory("3", "Kids", null);
        LiveCatAdapter adapter = new LiveCatAdapter(activity);
        adapter.setCategories(Arrays.asList(new LiveCategory("-1", "All", null), kids));
        adapter.setCategoryLock(kids, true);

        View row = adapter.getView(1, null, parent);
        // Category numbers are the position plus one, padded to two digits: position 1 gives 02,
        // whatever the id.
        assertEquals("02", text(row, R.id.tv_channel_number));
        assertEquals("Kids", text(row, R.id.tv_channel_name));
        assertEquals(View.VISIBLE, visibility(row, R.id.iv_channel_lock));
        assertEquals(View.GONE, visibility(row, R.id.iv_channel_fav));
        assertEquals(View.GONE, visibility(adapter.getView(0, null, parent), R.id.iv_channel_lock));
    }

    @Test
    public void movieCardShowsTitleAndHalfRatingAndReportsClickPosition() {
        // A one-element array, because the lambda can only capture effectively final locals.
        int[] clicked = {-1};
        MovieAdapter adapter = new MovieAdapter(activity, (view, pos) -> clicked[0] = pos);
        // A rating text of 7.4 is halved to 3.7 for the bar; text that is not a number, such as
        // n/a, gives 0.
        adapter.setMovies(Arrays.asList(new Movie("1", "Alpha", null, "7.4"), new Movie("2", "Beta", null, "n/a")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list must be attached, measured and laid out before it creates child views; 1000 px
        // of height leaves room for both cards.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Alpha", text(first, R.id.movie_name));
        assertEquals(3.7f, ((MaterialRatingBar) first.findViewById(R.id.md_movie_rating)).getRating(), 0.01f);
        assertEquals(0f, ((MaterialRatingBar) second.findViewById(R.id.md_movie_rating)).getRating(), 0f);
        second.performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void episodeRowShowsNumberAndName() {
        EpisodeAdapter adapter = new EpisodeAdapter(activity);
        adapter.setEpisodes(Collections.singletonList(new Episode("5003", "3", "The Return", "mp4")));
        View row = adapter.getView(0, null, parent);
        // The episode's second constructor value is shown, not the first: 3 rather than 5003.
        assertEquals("3", text(row, R.id.group_num));
        assertEquals("The Return", text(row, R.id.group_name));
    }
}
