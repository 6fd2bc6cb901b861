/*
 * Hosts the movie catalogue. The activity's view model and the binding's category list, grid and
 * search view go to a CatalogScreen, which does all loading and navigation. The movie info
 * activity is the screen a card opens.
 */
package com.britetro.uhd4kplus.ui.movies;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.MoviesBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.movie_info.MovieInfoActivity;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The movies screen: the panel's movies by category, with a search; an item opens its info.
 */
public class MoviesActivity extends BaseActivity<MoviesBindingBase, MoviesViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private MoviesViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_movies;
    }

    @Override
    public MoviesViewModel createViewModel() {
        // The field is read in onCreate after super.onCreate, so the view model must exist by
        // then.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoviesBindingBase binding = getBinding();
        // The CatalogScreen is not stored; its listeners and observers keep it alive for the
        // activity's life.
        new CatalogScreen(this, viewModel, binding.rvPackages, binding.recyclerView, binding.searchView,
                MovieInfoActivity.class);
    }
}
