package vlc;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.VlcPlayerBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * Plays a movie or an episode with VLC.
 */
public class VlcVodActivity extends BaseActivity<VlcPlayerBase, PlayerState> {

    @Inject ViewModelFactory viewModelFactory;
    private PlayerState viewModel;

    @Override
    public int getMenuMode() {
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
}
