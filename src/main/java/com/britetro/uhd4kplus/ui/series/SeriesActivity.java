package com.britetro.uhd4kplus.ui.series;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.PackageListBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The series screen.
 */
public class SeriesActivity extends BaseActivity<PackageListBase, SeriesViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private SeriesViewModel viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_series;
    }

    @Override
    public SeriesViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }
}
