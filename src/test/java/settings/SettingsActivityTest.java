/*
 * Robolectric tests of the settings screen, whose page is chosen by the EXTRA_PAGE extra: page 0
 * shows the account, page 1 holds the autoplay switch, the parental password and the reset, and
 * page 2 holds the player spinners. Before each test an account is stored in DataManager. The
 * screen is then opened on one page and driven through view ids or the user-settings fragment's
 * binding. Results are read back from stored values, toasts, dialogs and started intents. Only the
 * password test starts a panel, because it goes on to the home and live screens.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChangePasswordBindingBase;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.home.HomeActivity;
import com.britetro.uhd4kplus.ui.intro.IntroActivity;
import com.britetro.uhd4kplus.ui.live.LiveActivity;
import com.sun.net.httpserver.HttpServer;

import data.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Panel;
import testing.Screens;
import util.ChannelFlag;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Made fresh in each test on that test's application, so storeAccount sets the starting values
     * every test relies on.
     */
    private DataManager data;

    @Before
    public void storeAccount() {
        data = new DataManager(RuntimeEnvironment.getApplication());
        data.setUsernameLogin(true);
        data.setUsername("alice");
        data.setPassword("secret1");
        // Username login with an empty code makes the account page show the username.
        data.setLoginCode("");
        data.setAccount("2024-01-01", "2030-01-01");
    }

    private SettingsActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, page);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling the main looper runs work the screen posted while it was being set up, such as
        // adding the page fragment, before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills the old, new and confirm fields and presses save; the outcome is read only from the
     * latest toast.
     */
    private static void type(SettingsActivity activity, String old, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(confirm);
        page(activity).saveButton.performClick();
    }

    private static ChangePasswordBindingBase page(SettingsActivity activity) {
        // Works only on page 1, where the container holds a UserSettingsFragment; on other pages
        // the cast fails.
        return ((UserSettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getViewDataBinding();
    }

    @Test
    public void accountPageShowsUsernameOrActivationCode() {
        SettingsActivity activity = open(0);
        assertEquals("alice", text(activity, R.id.tv_userCode));
        assertEquals("2024-01-01", text(activity, R.id.tv_createDate));
        assertEquals("2030-01-01", text(activity, R.id.tv_expireDate));
        // The version shown is the app's own version name, not a stored value.
        assertEquals("4.0", text(activity, R.id.tv_version));

        // The first screen is not checked again; a newly opened account page picks up code login
        // and shows the code in place of the username.
        data.setUsernameLogin(false);
        data.setLoginCode("123456");
        assertEquals("123456", text(open(0), R.id.tv_userCode));
    }

    @Test
    public void autoplaySwitchIsStored() {
        SettingsActivity activity = open(1);
        // Autoplay is off by default, and one click stores it at once, with no save step.
        assertFalse(data.isAutoplayEnabled());
        activity.findViewById(R.id.runOnStart).performClick();
        assertTrue(data.isAutoplayEnabled());
    }

    private static void toast(SettingsActivity activity, int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordPageSetsTheParentalPasswordAndLeavesTheAccounts() throws Exception {
        HttpServer panel = Panel.start("alice", "secret1");
        try {
            SettingsActivity activity = open(1);
            // No parental password is stored yet, so any non-empty old password is rejected, even
            // the account password "secret1".
            type(activity, "secret1", "12345", "12345");
            toast(activity, R.string.wrong_old_password);
            // With the old field empty, the new password is checked in order: empty gives
            // pass_not_empty, "1234" fails the five-digit rule, and "12345" against "12346" fails
            // the match.
            type(activity, "", "", "12345");
            toast(activity, R.string.pass_not_empty);
            type(activity, "", "1234", "1234");
            toast(activity, R.string.pass_only_5_digits);
            type(activity, "", "12345", "12346");
            toast(activity, R.string.pass_must_be_same);
            // None of the rejected attempts stored anything.
            assertEquals("", data.getParentalPassword());

            type(activity, "", "12345", "12345");
            toast(activity, R.string.password_saved);
            assertEquals("12345", data.getParentalPassword());
            // Saving changes only the parental password; the account password stays, and the
            // new-password field is cleared.
            assertEquals("secret1", data.getPassword());
            assertEquals("", text(activity, R.id.password));
            // a second change needs the old parental password
            type(activity, "", "54321", "54321");
            toast(activity, R.string.wrong_old_password);

            // the panel still answers, and a locked channel opens with the password saved here
            RecyclerView movies = Screens.open(HomeActivity.class, null, null).getBinding().rvLatestMovies;
            Panel.waitFor(() -> Screens.titles(movies).size() == 3);
            // Channel 102 is flagged as locked, so choosing it on the live screen asks for the
            // parental password.
            data.setFlag(ChannelFlag.LOCK, true, "102", 1);
            LiveActivity live = Screens.open(LiveActivity.class, "id", "EXOPlayer");
            ListView channels = live.getBinding().channelList;
            Panel.waitFor(() -> channels.getCount() == 3);
            // Position 1 is channel 102 in the sample data, the locked one.
            channels.performItemClick(null, 1, 0);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) ask.findViewById(R.id.password)).setText("12345");
            ask.findViewById(R.id.enter_password).performClick();
            // The stream address is built from the stored account, so it ends with the account's
            // username, password and channel id.
            assertTrue(live.getBinding().playerView.getPlayer().getCurrentMediaItem()
                    .playbackProperties.uri.toString().endsWith("/live/alice/secret1/102.ts"));
        } finally {
            // The server is started inside this test rather than in @Before, so it is stopped here
            // even when an assertion fails.
            panel.stop(0);
        }
    }

    @Test
    public void resetAsksForTheParentalPasswordThenResetsAndOpensSignIn() {
        // With a parental password stored, the reset first asks for that password.
        data.setParentalPassword("12345");
        SettingsActivity activity = open(1);
        View resetApp = page(activity).resetAppButton;

        resetApp.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("secret1");
        ask.findViewById(R.id.enter_password).performClick();
        toast(activity, R.string.wrong_password);

        resetApp.performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.password)).setText("12345");
        ask.findViewById(R.id.enter_password).performClick();
        // The right password opens a second dialog, the reset confirmation; its yes button clears
        // the parental password and the activation code, then starts IntroActivity.
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reset_app), ((TextView) reset.findViewById(R.id.dialog_title)).getText().toString());
        reset.findViewById(R.id.yes_button).performClick();

        assertEquals("", data.getParentalPassword());
        assertEquals("", data.getActivationCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetWithNoParentalPasswordShowsTheResetDialogAtOnce() {
        // With no parental password stored, the password dialog is skipped and the reset
        // confirmation opens at once.
        SettingsActivity activity = open(1);
        page(activity).resetAppButton.performClick();
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reset_text), ((TextView) reset.findViewById(R.id.dialog_text)).getText().toString());
    }

    @Test
    public void playerSpinnersShowFourPlayersAndStoreChoices() {
        SettingsActivity activity = open(2);
        // the page's view made again for the same fragment lists the players once
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and attaching with commitNow builds the page's view again for the same
        // fragment instance; a count of 4 afterwards shows the player list is not added twice.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        int[] ids = {R.id.spinner_live, R.id.spinner_movies, R.id.spinner_series, R.id.spinner_tv_archive};
        for (int i = 0; i < ids.length; i++) {
            Spinner spinner = activity.findViewById(ids[i]);
            assertEquals(4, spinner.getAdapter().getCount());
            assertEquals("VLC External Player", spinner.getAdapter().getItem(3));
            // The movies spinner gets 0 and every other spinner gets 2, so each stored value shows
            // which spinner wrote it.
            spinner.setSelection(i == 1 ? 0 : 2);
        }
        // Selection callbacks are posted, so the looper runs them before the stored players are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, data.getLivePlayer());
        assertEquals(0, data.getMoviesPlayer());
        assertEquals(2, data.getSeriesPlayer());
        assertEquals(2, data.getArchivePlayer());
    }
}
