/*
 * Runs the home screen on top of BaseActivity. After the base onCreate has bound the view model,
 * the activity registers itself as navigator, fills in the expiry text and wires both rows to the
 * view model's LiveData. It asks for the data only after that, so the first results already have
 * observers. Menu clicks come back through openMenuItem, which maps each number to a screen, a
 * settings page, the update download or finishing.
 */
package com.britetro.uhd4kplus.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DownloadInstaller;
import app.databinding.HomeBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.adapter.MovieAdapter;
import com.britetro.uhd4kplus.ui.movie_info.MovieInfoActivity;
import com.britetro.uhd4kplus.ui.series_info.SeriesInfoActivity;
import com.britetro.uhd4kplus.ui.live.LiveActivity;
import com.britetro.uhd4kplus.ui.movies.MoviesActivity;
import com.britetro.uhd4kplus.ui.series.SeriesActivity;

import data.DataManager;

import java.util.List;

import javax.inject.Inject;

import model.Movie;

import list.TrendsActivity;
import settings.SettingsActivity;

import viewmodel.ViewModelFactory;

/**
 * The home screen: the account's expiry, rows of the newest movies and series, and menu items 1 to 10 (live TV, movies, series, trends,
 * catch-up, the three settings pages, update, exit).
 */
public class HomeActivity extends BaseActivity<HomeBindingBase, HomeViewModel> implements HomeNavigator {

    @Inject ViewModelFactory viewModelFactory;
    private HomeViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        // The injected factory builds the view model, and ViewModelProviders keeps one per
        // activity across configuration changes, so this needs the injection that BaseActivity
        // performs first.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because that is where createViewModel fills viewModel.
        viewModel.setNavigator(this);
        getBinding().accountValid.setText(getString(R.string.valid_until, viewModel.getDataManager().getExpireDate()));
        showRow(getBinding().rvLatestMovies, viewModel.getLatestMovies(), MovieInfoActivity.class);
        showRow(getBinding().rvLatestSeries, viewModel.getLatestSeries(), SeriesInfoActivity.class);
        viewModel.loadLatest();
    }

    /** A row of cards; a card opens its info screen with extra "id". */
    private void showRow(RecyclerView row, LiveData<List<Movie>> movies, Class<?> infoScreen) {
        // The click looks up the movie through the row's current adapter and the position at click
        // time, so it sends the id from whatever list the adapter holds then.
        MovieAdapter adapter = new MovieAdapter(this, (view, position) -> startActivity(new Intent(this, infoScreen)
                .putExtra("id", ((MovieAdapter) row.getAdapter()).getMovie(position).getId())));
        row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
        // Observed with this activity as owner, so updates stop when it is destroyed; each new
        // list is passed to setMovies.
        movies.observe(this, adapter::setMovies);
    }

    @Override
    public void openMenuItem(int item) {
        DataManager data = viewModel.getDataManager();
        switch (item) {
            case 1:
                openLive(data.getLivePlayer());
                break;
            case 2:
                startActivity(new Intent(this, MoviesActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, SeriesActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, TrendsActivity.class));
                break;
            case 5:
                openLive(data.getArchivePlayer());
                break;
            case 6:
            case 7:
            case 8:
                // Items 6, 7 and 8 become settings pages 0, 1 and 2; for example, item 7 opens
                // page 1.
                startActivity(new Intent(this, SettingsActivity.class).putExtra(SettingsActivity.EXTRA_PAGE, item - 6));
                break;
            case 9:
                // The update is fetched from the panel's server address with /update.apk appended.
                new DownloadInstaller(this).downloadUpdate(data.getServerUrl() + "/update.apk");
                break;
            case 10:
                finish();
                break;
        }
    }

    /** Opens live TV with the player of that index of the player list. */
    private void openLive(int player) {
        // The index from DataManager picks a name from the player_names array, and that name, not
        // the number, travels as the id extra. The index must fall within the array.
        startActivity(new Intent(this, LiveActivity.class)
                .putExtra("id", getResources().getStringArray(R.array.player_names)[player]));
    }
}
