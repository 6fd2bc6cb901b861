/*
 * Runs sign-in on top of BaseActivity. Once the view model is bound, the activity becomes its
 * navigator, and a stored sign-in skips the form by opening home at once. Otherwise the check
 * boxes toggle the password field's visibility and masking, and submit passes the fields to
 * signIn. The view model answers with openHome or a message.
 */
package com.britetro.uhd4kplus.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.IntroBindingBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.home.HomeActivity;

import javax.inject.Inject;

import viewmodel.ViewModelFactory;

/**
 * The sign-in screen (the launcher): a stored sign-in goes straight to home; otherwise the form,
 * where the check box chooses a username and password over an activation code.
 */
public class IntroActivity extends BaseActivity<IntroBindingBase, IntroViewModel> implements IntroNavigator {

    @Inject ViewModelFactory viewModelFactory;
    private IntroViewModel viewModel;

    @Override
    public int getBindingVariable() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        // Returning here skips the form setup, since openHome finishes this screen anyway.
        if (viewModel.getDataManager().hasSignIn()) {
            openHome();
            return;
        }
        IntroBindingBase binding = getBinding();
        // Set once from the box's current state, because the change listener fires only on later
        // changes; the field matches the box before any click.
        binding.passwordEditText.setVisibility(binding.checkBox.isChecked() ? View.VISIBLE : View.GONE);
        binding.checkBox.setOnCheckedChangeListener((box, checked) ->
                binding.passwordEditText.setVisibility(checked ? View.VISIBLE : View.GONE));
        // A null transformation shows the password as typed, and the password transformation masks
        // it again.
        binding.showPassCheckbox.setOnCheckedChangeListener((box, checked) ->
                binding.passwordEditText.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance()));
    }

    @Override
    public void onSubmit() {
        IntroBindingBase binding = getBinding();
        // The previous message is cleared before each attempt, so an old error is not left beside
        // a new result.
        binding.activationMessage.setText("");
        // Only the code field is trimmed; the password is passed as typed, spaces included.
        viewModel.signIn(binding.checkBox.isChecked(), binding.codeEditText.getText().toString().trim(),
                binding.passwordEditText.getText().toString());
    }

    @Override
    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showMessage(int messageId) {
        getBinding().activationMessage.setText(messageId);
    }
}
