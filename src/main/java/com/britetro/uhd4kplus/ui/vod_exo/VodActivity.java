/*
 * Plays one link full screen with ExoPlayer. onCreate titles the screen with the stream_name extra
 * and builds a SimpleExoPlayer with the application's renderers factory. It attaches the player to
 * the bound player view and starts the stream_link extra; onDestroy releases it. The player lives
 * exactly as long as this activity instance.
 */
package com.britetro.uhd4kplus.ui.vod_exo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.ExoPlayerBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.QuickPlayerApp;
import com.britetro.uhd4kplus.active.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import exo.ExoPlayerState;
import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * Plays a movie, an episode or a catch-up stream with ExoPlayer: extra stream_link, titled
 * stream_name.
 */
public class VodActivity extends BaseActivity<ExoPlayerBase, ExoPlayerState> {

    @Inject ViewModelFactory viewModelFactory;
    private ExoPlayerState viewModel;
    private SimpleExoPlayer player;

    @Override
    public int getBindingVariable() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("stream_name"));
        // The renderers factory comes from the application object.
        player = new SimpleExoPlayer.Builder(this, ((QuickPlayerApp) getApplication()).buildRenderersFactory(false)).build();
        getBinding().playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("stream_link")));
        // Play-when-ready is set before prepare, so playback starts as soon as enough is buffered,
        // with no further call.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources. The player is unusable afterwards, so a new one is built
        // on the next onCreate.
        player.release();
    }
}
