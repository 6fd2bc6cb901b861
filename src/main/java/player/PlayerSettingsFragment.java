/*
 * Settings screen where the user picks a player for each of four content types: live, movies,
 * series and TV archive. Each type has a spinner offering the same four player names. The stored
 * value for each type is the spinner position, which is read from the view model's data manager to
 * restore the selection and written back on every change. bindSelections depends on viewModel
 * having already been assigned by createViewModel.
 */
package player;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.FragmentPlayerBindingBase;

import com.britetro.uhd4kplus.active.R;

import viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import javax.inject.Inject;

public class PlayerSettingsFragment extends BaseFragment<FragmentPlayerBindingBase, VideoPlayerModel> {

  FragmentPlayerBindingBase binding;
  VideoPlayerModel viewModel;
  /**
   * Kept as a field, so it outlives a single view and must be rebuilt rather than appended to.
   */
  private List<String> playerNames = new ArrayList<>();
  @Inject ViewModelFactory viewModelFactory;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_player;
  }

  @Override
  public int getBindingVariable() {
    return 1;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = getViewDataBinding();
    setupSpinners();
  }

  @Override
  public VideoPlayerModel createViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoPlayerModel.class);
    return viewModel;
  }

  private void setupSpinners() {
    // Cleared first so that a recreated view does not list each player twice.
    playerNames.clear();
    // The stored preference is an index into this list. Reordering or inserting names would change
    // which player every saved value refers to.
    playerNames.add("VLC Player");
    playerNames.add("EXOPlayer");
    playerNames.add("MX Player");
    playerNames.add("VLC External Player");

    // Each spinner gets its own adapter, but all four adapters share the same backing list.
    ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinnerLive.setAdapter(adapter1);

    ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinnerMovies.setAdapter(adapter2);

    ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinnerSeries.setAdapter(adapter3);

    ArrayAdapter<String> adapter4 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinnerTvArchive.setAdapter(adapter4);

    bindSelections();
  }

  private void bindSelections() {
    int position1 = viewModel.getDataManager().getLivePlayer();
    int position2 = viewModel.getDataManager().getMoviesPlayer();
    int position3 = viewModel.getDataManager().getSeriesPlayer();
    int position4 = viewModel.getDataManager().getArchivePlayer();

    // Saved positions are applied before the listeners are attached.
    binding.spinnerLive.setSelection(position1);
    binding.spinnerMovies.setSelection(position2);
    binding.spinnerSeries.setSelection(position3);
    binding.spinnerTvArchive.setSelection(position4);


    // Each change is persisted at once. When nothing is selected, the stored value is left
    // unchanged.
    binding.spinnerLive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setLivePlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinnerMovies.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setMoviesPlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinnerSeries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setSeriesPlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinnerTvArchive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setArchivePlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Gives initial focus to the first spinner once everything is bound.
    binding.spinnerLive.requestFocus();

  }

}
