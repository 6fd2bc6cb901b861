/*
 * Plays one stream with LibVLC inside the activity's video layout. onCreate sets the title from
 * extra "stream_name", builds LibVLC and its MediaPlayer, attaches the view, and registers the
 * event listener before it sets the media and starts playback. The listener hides the loading bar
 * on the first Playing or error event and shows a toast on an error. onDestroy releases the player
 * and then the LibVLC it was built from.
 */
package vlc;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.VlcPlayerBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import viewmodel.ViewModelFactory;

/**
 * Plays a movie or an episode with VLC: extra stream_link, with the loading bar until it plays.
 */
public class VlcVodActivity extends BaseActivity<VlcPlayerBase, PlayerState> {

    @Inject ViewModelFactory viewModelFactory;
    private PlayerState viewModel;
    private LibVLC libVlc;
    private MediaPlayer player;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vlc_vod;
    }

    @Override
    public PlayerState createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayerState.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("stream_name"));
        // LibVLC is created with an empty option list, so it runs with its built-in defaults.
        libVlc = new LibVLC(this, new ArrayList<>());
        // The app name from DataManager is passed as both of LibVLC's user-agent arguments.
        libVlc.setUserAgent(viewModel.getDataManager().getUserAgent(), viewModel.getDataManager().getUserAgent());
        player = new MediaPlayer(libVlc);
        player.attachViews(getBinding().videoLayout, null, false, false);
        // The listener is set before play() so that early Playing or error events are not missed;
        // other event types are ignored.
        player.setEventListener(event -> {
            if (event.type == MediaPlayer.Event.Playing) {
                getBinding().loading.setVisibility(View.GONE);
            } else if (event.type == MediaPlayer.Event.EncounteredError) {
                getBinding().loading.setVisibility(View.GONE);
                Toast.makeText(this, R.string.unable_to_play, Toast.LENGTH_LONG).show();
            }
        });
        // Extra "stream_link" must hold the full stream address.
        player.setMedia(new Media(libVlc, Uri.parse(getIntent().getStringExtra("stream_link"))));
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released before the LibVLC that created it.
        player.release();
        libVlc.release();
    }
}
