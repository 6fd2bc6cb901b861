/*
 * Shows one movie's details and starts its playback or trailer. onCreate hands itself to the view
 * model as navigator and loads the details for the "id" extra. The data-bound buttons call back
 * into playMovie, playTrailer or goBack, and those read whatever details the view model holds at
 * that moment.
 */
package com.britetro.uhd4kplus.ui.movie_info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.MovieInfoBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.utils.PlayerUtils;

import javax.inject.Inject;

import model.MovieDetails;

import viewmodel.ViewModelFactory;
import youtube.YouTubeActivity;

/**
 * A movie's info screen (extra "id", its stream id): its details; play with the movies player,
 * its trailer, back.
 */
public class MovieInfoActivity extends BaseActivity<MovieInfoBindingBase, MovieInfoViewModel> implements MovieInfoNavigator {

    @Inject ViewModelFactory viewModelFactory;
    private MovieInfoViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public MovieInfoViewModel createViewModel() {
        // The factory builds the view model from injected dependencies. The field is kept because
        // onCreate and the navigator methods read it after super.onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieInfoViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before load so that button clicks reach this screen.
        viewModel.setNavigator(this);
        viewModel.load(getIntent().getStringExtra("id"));
    }

    @Override
    public void playMovie() {
        // This is null until the panel answer has been parsed, so a tap before then does nothing.
        MovieDetails movie = viewModel.getMovieDetails().get();
        if (movie != null) {
            // getMoviesPlayer gives the index that PlayerUtils.play switches on. The link is built
            // from the movie's stream id and container extension.
            PlayerUtils.play(this, viewModel.getDataManager().getMoviesPlayer(),
                    viewModel.getDataManager().getStreamUrl("movie", movie.getStreamId(), movie.getExtension()), movie.getTitle());
        }
    }

    @Override
    public void playTrailer() {
        MovieDetails movie = viewModel.getMovieDetails().get();
        YouTubeActivity.open(this, movie == null ? "" : movie.getTrailer());
    }

    @Override
    public void goBack() {
        finish();
    }
}
