/*
 * Shows a YouTube trailer in an embedded player view. Callers use open, which turns an empty id
 * into a toast and starts this screen only for a non-empty one. onCreate reads the id from the
 * intent, ties the player view to the activity lifecycle, and loads the video once the player
 * reports it is ready.
 */
package youtube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.YouTubePlayerBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * Plays a trailer: the YouTube id of extra "trailer".
 */
public class YouTubeActivity extends BaseActivity<YouTubePlayerBase, YouTubeState> {

    @Inject ViewModelFactory viewModelFactory;
    private YouTubeState viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_youtube;
    }

    @Override
    public YouTubeState createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(YouTubeState.class);
        return viewModel;
    }

    /** Opens the trailer of that YouTube id; an empty id says that there is no trailer. */
    public static void open(Activity activity, String trailer) {
        // trailer must be non-null; an empty string means the movie or series has no trailer.
        if (trailer.isEmpty()) {
            Toast.makeText(activity, R.string.no_trailer, Toast.LENGTH_LONG).show();
        } else {
            activity.startActivity(new Intent(activity, YouTubeActivity.class).putExtra("trailer", trailer));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String trailer = getIntent().getStringExtra("trailer");
        // Registering the view as a lifecycle observer lets it follow this activity's lifecycle
        // without manual start and release calls.
        getLifecycle().addObserver(getBinding().youtubePlayerView);
        getBinding().youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer player) {
                // Loading waits for onReady because the player cannot take a video before then.
                // Playback starts at 0 seconds.
                player.loadVideo(trailer, 0f);
            }
        });
    }
}
