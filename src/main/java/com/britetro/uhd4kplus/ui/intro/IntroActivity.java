package com.britetro.uhd4kplus.ui.intro;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.IntroBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The sign-in screen.
 */
public class IntroActivity extends BaseActivity<IntroBindingBase, IntroViewModel> {

    @Inject ViewModelFactory viewModelFactory;
    private IntroViewModel viewModel;

    @Override
    public int getMenuMode() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_intro;
    }

    @Override
    public IntroViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(IntroViewModel.class);
        return viewModel;
    }
}
