package com.britetro.uhd4kplus.ui.series_info;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.SeriesInfoBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * A series' info screen.
 */
public class SeriesInfoActivity extends BaseActivity<SeriesInfoBase, SeriesInfoViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private SeriesInfoViewModel viewModel;

    @Override
    public int getMenuMode() {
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
}
