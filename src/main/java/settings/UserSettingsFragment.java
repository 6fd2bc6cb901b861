/*
 * Account settings screen covering the autoplay switch, changing the parental password, and a
 * reset that clears the stored login and parental password and then opens IntroActivity. onCreate
 * registers the fragment as the view model's navigator, which is how onResetAppClicked and
 * onSavePasswordClicked arrive through SettingsView. A reset goes straight to its confirmation
 * dialog when no parental password is stored. Otherwise the user must first enter the parental
 * password correctly in a prompt.
 */
package settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.ChangePasswordBindingBase;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.intro.IntroActivity;

import viewmodel.ViewModelFactory;

import base.BaseFragment;

import javax.inject.Inject;

public class UserSettingsFragment extends BaseFragment<ChangePasswordBindingBase, ChangePasswordViewModel>
implements SettingsView{

    ChangePasswordBindingBase binding;
    ChangePasswordViewModel viewModel;
    @Inject ViewModelFactory viewModelFactory;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        bindAutoplaySwitch();
    }


    @Override
    public ChangePasswordViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel.class);
        return viewModel;
    }

    /**
     * Builds a custom confirm dialog from dialog_message. Its window background is made
     * transparent so that only the inflated layout's own background shows.
     */
    public void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button btnYes = dialogView.findViewById(R.id.yes_button);
        Button btnCancel = dialogView.findViewById(R.id.cancel_button);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView body = dialogView.findViewById(R.id.dialog_text);
        btnYes.setText(getResources().getString(R.string.reset));
        body.setText(getResources().getString(R.string.reset_text));
        title.setText(getResources().getString(R.string.reset_app));
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // getWindow is read after create, which is the point where the dialog has a window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the login user, password, login code and parental password. The current
                // activity is not finished, so IntroActivity is opened on top of it.
                viewModel.getDataManager().setLoginUser(null);
                viewModel.getDataManager().setLoginPassword(null);
                viewModel.getDataManager().setLoginCode(null);
                viewModel.getDataManager().setParentalPassword(null);
                dialog.dismiss();

                Intent intent = new Intent(getContext(), IntroActivity.class);
                startActivity(intent);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Compares the typed text with the stored parental password and opens the reset confirmation
     * only on an exact match. The dialog closes either way, so after a wrong entry the user must
     * start the reset again.
     */
    private void showPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText password = dialogView.findViewById(R.id.password);
        Button btnEnter = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String passwordText  = password.getText().toString();
                String correctPassword = viewModel.getDataManager().getParentalPassword();
                // A blank entry never counts as correct, even though an empty stored password
                // would otherwise equal it.
                if (!passwordText.isEmpty() && passwordText.equals(correctPassword)){
                    showResetDialog();
                }else {
                    showToast(getString(R.string.wrong_password));
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Listens for clicks rather than checked-state changes. isChecked already holds the toggled
     * value when the click arrives, so the new state is what gets saved.
     */
    public void bindAutoplaySwitch() {
        boolean state = viewModel.getDataManager().isAutoplayEnabled();
        binding.autoplaySwitch.setChecked(state);
        binding.autoplaySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.getDataManager().setAutoplayEnabled(binding.autoplaySwitch.isChecked());
            }
        });
        binding.initialFocusView.requestFocus();
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResetAppClicked() {
        // Requires the stored parental password to be non-null, because isEmpty is called on it
        // directly.
        if (viewModel.getDataManager().getParentalPassword().isEmpty()) {
            showResetDialog();

        } else {
            showPasswordDialog();
        }
    }

    @Override
    public void onSavePasswordClicked() {
        String newPassword = binding.newPasswordInput.getText().toString();
        String confirmPassword = binding.confirmPasswordInput.getText().toString();
        String oldPassword = binding.oldPasswordInput.getText().toString();

        // When no password is stored, an empty old-password field passes this check.
        if (!viewModel.getDataManager().getParentalPassword().equals(oldPassword)) {
            showToast(getString(R.string.wrong_old_password));
        } else {

            if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
                showToast(getString(R.string.pass_not_empty));

            } else {
                if (newPassword.length() < 5 || confirmPassword.length() < 5) {
                    showToast(getString(R.string.pass_only_5_digits));

                } else {
                    if (!newPassword.equals(confirmPassword)) {
                        showToast(getString(R.string.pass_must_be_same));

                    } else {
                        showToast(getString(R.string.password_saved));
                        binding.oldPasswordInput.setText("");
                        binding.newPasswordInput.setText("");
                        binding.confirmPasswordInput.setText("");
                        viewModel.getDataManager().setParentalPassword(newPassword);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must already be assigned by createViewModel when this runs, or this call
        // throws a NullPointerException.
        viewModel.setNavigator(this);
    }
}
