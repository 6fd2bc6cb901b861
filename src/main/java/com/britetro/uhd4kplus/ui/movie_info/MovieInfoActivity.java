package com.britetro.uhd4kplus.ui.movie_info;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.MovieInfoBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * A movie's info screen.
 */
public class MovieInfoActivity extends BaseActivity<MovieInfoBindingBase, MovieInfoViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private MovieInfoViewModel viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public MovieInfoViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieInfoViewModel.class);
        return viewModel;
    }
}
