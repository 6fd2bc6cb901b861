/*
 * Wires a catalogue view model to the views of a catalogue screen. The category list picks what
 * loadItems fetches, LiveData observers push categories and items into their adapters, and each
 * search edit refilters the loaded items. The constructor registers itself as navigator and starts
 * loading, so creating it is all an activity needs to do. Its listeners and observers keep it
 * reachable.
 */
package com.britetro.uhd4kplus.ui.movies;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenUtil;

import com.britetro.uhd4kplus.adapter.LiveCatAdapter;
import com.britetro.uhd4kplus.adapter.MovieAdapter;

/**
 * The views of the movies and series screens: the category list beside a grid of cards, and the
 * search that the action button opens. A card opens its info screen with extra "id".
 */
public class CatalogScreen implements MoviesNavigator {

    /**
     * Kept so that openSearch can show it.
     */
    private final SearchView searchView;
    private MovieAdapter movieAdapter;

    public CatalogScreen(AppCompatActivity activity, CatalogViewModel viewModel, ListView categoryList,
                         RecyclerView grid, SearchView searchView, Class<?> infoScreen) {
        this.searchView = searchView;
        LiveCatAdapter categoryAdapter = new LiveCatAdapter(activity);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener((parent, view, position, id) ->
                viewModel.loadItems(categoryAdapter.getCategory(position).getCategoryId()));
        // The click lambda reads the movieAdapter field only when a card is tapped, which is after
        // this assignment. That is why it can refer to the adapter it is being passed to.
        movieAdapter = new MovieAdapter(activity, (view, position) -> activity.startActivity(
                new Intent(activity, infoScreen).putExtra("id", movieAdapter.getMovie(position).getId())));
        grid.setLayoutManager(new GridLayoutManager(activity, ScreenUtil.getColumnCountExcludingCategory(activity)));
        grid.setAdapter(movieAdapter);
        // These observers follow the activity's lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel.getCategories().observe(activity, categoryAdapter::setCategories);
        viewModel.getItems().observe(activity, movieAdapter::setMovies);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling, since
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                viewModel.search(query);
                return false;
            }
        });
        // The navigator is set before loading so the action button can open the search.
        viewModel.setNavigator(this);
        viewModel.loadCategories();
    }

    @Override
    public void openSearch() {
        searchView.setVisibility(View.VISIBLE);
        searchView.setIconified(false);
        searchView.requestFocus();
    }
}
