/*
 * Shows one series and plays its episodes. The view model's seriesInfo field drives the screen:
 * when it is set, the season names fill the seasons list and the first season's episodes fill the
 * episode list. Tapping a season calls showSeason, which replaces the episodes field. Episode
 * clicks and playFirstEpisode both read that field, so they always act on the season shown.
 */
package com.britetro.uhd4kplus.ui.series_info;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.SeriesInfoBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.adapter.EpisodeAdapter;
import com.britetro.uhd4kplus.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.Episode;
import model.SeriesDetailsHolder;

import viewmodel.ViewModelFactory;
import youtube.YouTubeActivity;

/**
 * A series' info screen (extra "id", its series id): its details, its seasons and the chosen
 * season's episodes; an episode plays with the series player.
 */
public class SeriesInfoActivity extends BaseActivity<SeriesInfoBase, SeriesInfoViewModel> implements SeriesInfoNavigator {

    @Inject ViewModelFactory viewModelFactory;
    private SeriesInfoViewModel viewModel;
    private EpisodeAdapter episodeAdapter;
    /**
     * Episodes of the season on screen; null until a season is shown.
     */
    private List<Episode> episodes;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_series_info;
    }

    @Override
    public SeriesInfoViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator and the property callback are set before load, so the answer and the
        // buttons find the screen ready.
        viewModel.setNavigator(this);
        episodeAdapter = new EpisodeAdapter(this);
        getBinding().episodesList.setAdapter(episodeAdapter);
        getBinding().episodesList.setOnItemClickListener((parent, view, position, id) -> play(episodes.get(position)));
        getBinding().seasonsList.setOnItemClickListener((parent, view, position, id) -> showSeason(position));
        viewModel.getSeriesInfo().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs every time seriesInfo is set. The view model sets it from its main-thread
                // callback.
                List<String> seasons = viewModel.getSeriesInfo().get().getSeasons();
                List<String> names = new ArrayList<>();
                for (String season : seasons) {
                    // Each season key is formatted into the season string resource. The order of
                    // getSeasons is kept, so list positions line up with it.
                    names.add(getString(R.string.season, season));
                }
                getBinding().seasonsList.setAdapter(new ArrayAdapter<>(SeriesInfoActivity.this, R.layout.spinner_item, names));
                // With no seasons, the episode list stays as it was.
                if (!seasons.isEmpty()) {
                    showSeason(0);
                }
            }
        });
        viewModel.load(getIntent().getStringExtra("id"));
    }

    private void showSeason(int position) {
        SeriesDetailsHolder series = viewModel.getSeriesInfo().get();
        // position indexes getSeasons, the same list the names were built from.
        episodes = series.getEpisodes(series.getSeasons().get(position));
        episodeAdapter.setEpisodes(episodes);
        // The adapter is told to redraw after its episodes are swapped.
        episodeAdapter.notifyDataSetChanged();
    }

    private void play(Episode episode) {
        // Follows the same path as a movie, but uses the series player index and a "series" stream
        // link built from the episode id and extension.
        PlayerUtils.play(this, viewModel.getDataManager().getSeriesPlayer(),
                viewModel.getDataManager().getStreamUrl("series", episode.getId(), episode.getExtension()), episode.getName());
    }

    @Override
    public void playFirstEpisode() {
        // Does nothing until a season with episodes has been shown.
        if (episodes != null && !episodes.isEmpty()) {
            play(episodes.get(0));
        }
    }

    @Override
    public void playTrailer() {
        SeriesDetailsHolder series = viewModel.getSeriesInfo().get();
        YouTubeActivity.open(this, series == null ? "" : series.getDetails().getTrailer());
    }
}
