/*
 * Hosts the series catalogue the same way as the movies screen. Its view model and the binding's
 * category list, grid and search view go to a CatalogScreen. That object loads everything and
 * opens the series info activity when a card is tapped.
 */
package com.britetro.uhd4kplus.ui.series;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.PackageListBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.movies.CatalogScreen;
import com.britetro.uhd4kplus.ui.series_info.SeriesInfoActivity;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The series screen: the panel's series by category, with a search; an item opens its info.
 */
public class SeriesActivity extends BaseActivity<PackageListBase, SeriesViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private SeriesViewModel viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_series;
    }

    @Override
    public SeriesViewModel createViewModel() {
        // The field is read in onCreate after super.onCreate, so the view model must exist by
        // then.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageListBase binding = getBinding();
        // The series_id values become the "id" extra that the info screen loads.
        new CatalogScreen(this, viewModel, binding.rvPackages, binding.recyclerView, binding.searchView,
                SeriesInfoActivity.class);
    }
}
