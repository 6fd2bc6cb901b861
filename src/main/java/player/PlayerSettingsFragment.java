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
    playerNames.clear();
    playerNames.add("VLC Player");
    playerNames.add("EXOPlayer");
    playerNames.add("MX Player");
    playerNames.add("VLC External Player");

    ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinner1.setAdapter(adapter1);

    ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinner2.setAdapter(adapter2);

    ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinner3.setAdapter(adapter3);

    ArrayAdapter<String> adapter4 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, playerNames);
    binding.spinner4.setAdapter(adapter4);

    bindSelections();
  }

  private void bindSelections() {
    int position1 = viewModel.getDataManager().getFirstPlayer();
    int position2 = viewModel.getDataManager().getSecondPlayer();
    int position3 = viewModel.getDataManager().getThirdPlayer();
    int position4 = viewModel.getDataManager().getFourthPlayer();

    binding.spinner1.setSelection(position1);
    binding.spinner2.setSelection(position2);
    binding.spinner3.setSelection(position3);
    binding.spinner4.setSelection(position4);


    binding.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setFirstPlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setSecondPlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setThirdPlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        viewModel.getDataManager().setFourthPlayer(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    binding.spinner1.requestFocus();

  }

}
