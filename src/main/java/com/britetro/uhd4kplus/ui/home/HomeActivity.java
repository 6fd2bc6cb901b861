package com.britetro.uhd4kplus.ui.home;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.HomeBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The home screen.
 */
public class HomeActivity extends BaseActivity<HomeBindingBase, HomeViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private HomeViewModel viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public HomeViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        return viewModel;
    }
}
