/*
 * Robolectric tests of the movie grid, the trends list and the home rows against the local panel.
 * Loading is asynchronous, so every check first uses Panel.waitFor until the grid's adapter holds
 * the expected titles. Each test ends by clicking the first card and checking that it starts
 * MovieInfoActivity with that movie's id. The expected counts, orders and ids follow the panel's
 * sample data.
 */
package com.britetro.uhd4kplus.ui.movies;

import static org.junit.Assert.assertEquals;
import static testing.Screens.titles;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeBindingBase;
import app.databinding.MoviesBindingBase;

import com.britetro.uhd4kplus.ui.home.HomeActivity;
import com.britetro.uhd4kplus.ui.movie_info.MovieInfoActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import list.TrendsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Panel;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {

    private HttpServer panel;

    @Before
    public void startPanel() throws Exception {
        panel = Panel.start("alice", "secret1");
    }

    @After
    public void stopPanel() {
        panel.stop(0);
    }

    @Test
    public void listsACategorysMoviesAndASearchAndOpensAMovie() {
        MoviesActivity activity = Screens.open(MoviesActivity.class, null, null);
        MoviesBindingBase binding = activity.getBinding();
        RecyclerView grid = binding.recyclerView;
        Panel.waitFor(() -> titles(grid).size() == 3);
        // The category list shows three entries, and a click on one of them reloads the grid.
        assertEquals(3, binding.rvPackages.getCount());

        // Position 2 is a category holding only one movie; position 1 brings back a category
        // holding two, and each reload is awaited because it goes to the panel.
        binding.rvPackages.performItemClick(null, 2, 0);
        Panel.waitFor(() -> titles(grid).equals(Arrays.asList("Funny Days")));
        binding.rvPackages.performItemClick(null, 1, 0);
        Panel.waitFor(() -> titles(grid).size() == 2);

        binding.actionButton.performClick();
        assertEquals(View.VISIBLE, binding.searchView.getVisibility());
        // The query is not submitted, yet the titles are read at once, so filtering runs on the
        // main thread over the loaded grid; lower-case "chase" matching "Night Chase" shows the
        // match ignores case.
        binding.searchView.setQuery("chase", false);
        assertEquals(Arrays.asList("Night Chase"), titles(grid));

        // After the filter, the first card is Night Chase, whose id in the sample data is 1002.
        Intent info = Screens.clickFirst(activity, grid);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1002", info.getStringExtra("id"));
    }

    @Test
    public void trendsListsMoviesHighestRatingFirst() {
        TrendsActivity activity = Screens.open(TrendsActivity.class, null, null);
        RecyclerView grid = activity.getBinding().recyclerView;
        Panel.waitFor(() -> titles(grid).size() == 3);
        // Sorted by rating with the highest first, so the first card is Funny Days, id 1003.
        assertEquals(Arrays.asList("Funny Days", "Fast Road", "Night Chase"), titles(grid));
        assertEquals("1003", Screens.clickFirst(activity, grid).getStringExtra("id"));
    }

    @Test
    public void homeRowsShowTheNewestMoviesAndSeries() {
        HomeActivity activity = Screens.open(HomeActivity.class, null, null);
        HomeBindingBase binding = activity.getBinding();
        // Both rows load independently, so the wait covers the two counts together.
        Panel.waitFor(() -> titles(binding.rvLatestMovies).size() == 3 && titles(binding.rvLatestSeries).size() == 2);
        // The newest movie comes first, so the first card opens Night Chase, id 1002.
        assertEquals(Arrays.asList("Night Chase", "Fast Road", "Funny Days"), titles(binding.rvLatestMovies));
        assertEquals(Arrays.asList("The Harbour", "Wild Planet"), titles(binding.rvLatestSeries));
        Intent info = Screens.clickFirst(activity, binding.rvLatestMovies);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1002", info.getStringExtra("id"));
    }
}
