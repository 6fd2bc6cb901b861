/*
 * Read-only account screen that fills four text views once the view is created: the account name,
 * the created date and the expiry date come from the view model's data manager, and a version
 * label is set as well. bindUserInfo depends on viewModel having been set by createViewModel.
 */
package userinfo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.AccountInfoBindingBase;

import com.britetro.uhd4kplus.active.R;

import viewmodel.ViewModelFactory;

import base.BaseFragment;

import javax.inject.Inject;

public class UserInfoFragment extends BaseFragment<AccountInfoBindingBase, AccountInfo> {

    AccountInfoBindingBase binding;
    AccountInfo viewModel;
    @Inject ViewModelFactory viewModelFactory;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        bindUserInfo();
    }

    @Override
    public AccountInfo createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountInfo.class);
        return viewModel;
    }

    public void bindUserInfo() {
            // Shows the username for username logins and the activation code for every other
            // login.
            binding.accountNameText.setText(viewModel.getDataManager().isUsernameLogin()? viewModel.getDataManager().getUsername():
                    viewModel.getDataManager().getActivationCode());
            binding.createDateText.setText(viewModel.getDataManager().getCreatedDate());
            binding.expireDateText.setText(viewModel.getDataManager().getExpireDate());
            // The version shown is a fixed literal and is not read from the installed package.
            binding.versionText.setText("4.0");
    }
}
