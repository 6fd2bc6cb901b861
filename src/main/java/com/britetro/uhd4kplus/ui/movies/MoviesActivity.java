package com.britetro.uhd4kplus.ui.movies;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.MoviesBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The movies screen.
 */
public class MoviesActivity extends BaseActivity<MoviesBindingBase, MoviesViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private MoviesViewModel viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_movies;
    }

    @Override
    public MoviesViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }
}
