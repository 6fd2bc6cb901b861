/*
 * Hosts the settings pages: a navigation menu on one side and a fragment container holding the
 * page shown. onCreate hooks the menu listener and then shows the page picked by the intent extra.
 * Both a menu tap and the start go through showPage, which checks the item and swaps in a new
 * fragment.
 */
package settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.NavigationBase;
import base.BaseActivity;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;

import player.PlayerSettingsFragment;
import userinfo.UserInfoFragment;

import viewmodel.ViewModelFactory;

/**
 * The settings screen: a navigation list of three pages (account info, user settings, players)
 * beside the page shown. Extra "page" chooses the first page shown (0 to 2).
 */
public class SettingsActivity extends BaseActivity<NavigationBase, NavigationHandler> {

    public static final String EXTRA_PAGE = "page";

    @Inject ViewModelFactory viewModelFactory;
    private NavigationHandler viewModel;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public NavigationHandler createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NavigationHandler.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().settingsNavigation.setNavigationItemSelectedListener(item -> {
            showPage(item);
            // Returning true marks the tapped item as the selected one in the navigation view.
            return true;
        });
        // The extra is a menu position, defaulting to 0. It must lie within the menu's items.
        // Because this runs on every onCreate, a recreated activity shows this page again and
        // replaces any fragment restored by the system.
        showPage(getBinding().settingsNavigation.getMenu().getItem(getIntent().getIntExtra(EXTRA_PAGE, 0)));
    }

    private void showPage(MenuItem item) {
        item.setChecked(true);
        Fragment page;
        // Any item other than players or settings falls through to the account info page.
        if (item.getItemId() == R.id.nav_players) {
            page = new PlayerSettingsFragment();
        } else if (item.getItemId() == R.id.nav_settings) {
            page = new UserSettingsFragment();
        } else {
            page = new UserInfoFragment();
        }
        // replace leaves only one page in the container. A new fragment is made even when the same
        // item is tapped again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commit();
    }
}
