package com.britetro.uhd4kplus.ui.vod_exo;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.ExoPlayerBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import exo.ExoPlayerState;
import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * Plays a movie, an episode or a catch-up stream with ExoPlayer.
 */
public class VodActivity extends BaseActivity<ExoPlayerBase, ExoPlayerState> {

    @Inject ViewModelFactory viewModelFactory;
    private ExoPlayerState viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vod;
    }

    @Override
    public ExoPlayerState createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ExoPlayerState.class);
        return viewModel;
    }
}
