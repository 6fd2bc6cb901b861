/*
 * Drives the sign-in screen from its launch intent against a local HTTP panel that is started
 * before each test. It checks both sign-in modes, the show-password box, the error messages and
 * the shortcut taken when a sign-in is already stored. submit fills the form through the binding
 * and clicks submit; the panel's answer arrives later, so results are awaited with Panel.waitFor
 * before the stored account is read from DataManager. stopPanel stops the panel after every test,
 * and one test stops it early to make it unreachable.
 */
package com.britetro.uhd4kplus.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.databinding.IntroBindingBase;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.home.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import data.DataManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Panel;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private HttpServer panel;
    private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

    /** The panel stand-in with the sample data in a zone east of UTC. */
    @Before
    public void startPanel() throws Exception {
        // A temp copy of the sample data with its time-zone row changed, so a stored Europe/Berlin
        // can only have come from the panel.
        Path berlin = Files.createTempFile("panel-data", ".txt");
        Files.writeString(berlin, Files.readString(Paths.get("stubs/panel/panel-data.txt"))
                .replace("timezone|UTC", "timezone|Europe/Berlin"));
        panel = Panel.start(berlin, null, null);
    }

    @After
    public void stopPanel() {
        // Stops at once, without waiting for open exchanges.
        panel.stop(0);
    }

    /** Starts the launcher activity as Android does, from the package's launch intent. */
    private static IntroActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher activity is not IntroActivity.
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
    }

    private static void submit(IntroActivity activity, boolean usernameLogin, String user, String password) {
        IntroBindingBase binding = activity.getBinding();
        // Checked selects username and password sign-in; unchecked treats the first field as an
        // activation code.
        binding.checkBox.setChecked(usernameLogin);
        binding.codeEditText.setText(user);
        binding.passwordEditText.setText(password);
        binding.submitButton.performClick();
    }

    private static String message(IntroActivity activity) {
        return activity.getBinding().activationMessage.getText().toString();
    }

    @Test
    public void signInWithCodeOpensHomeAndStoresAccount() {
        IntroActivity activity = launch();
        submit(activity, false, "123456", "");
        // Applies pending data-binding changes so the loading and form visibilities are current
        // before they are read.
        activity.getBinding().executePendingBindings();
        assertEquals(View.VISIBLE, activity.getBinding().loadingProgressBar.getVisibility());
        assertEquals(View.GONE, activity.getBinding().formLayout.getVisibility());
        Panel.waitFor(activity::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A code sign-in stores the code and also the username and password that the panel returns
        // for it.
        assertEquals("123456", data.getActivationCode());
        assertFalse(data.isUsernameLogin());
        assertEquals("code123", data.getUsername());
        assertEquals("pass123", data.getPassword());
        assertEquals("2024-03-01", data.getCreatedDate());
        assertEquals("2099-12-31", data.getExpireDate());
        assertEquals("Europe/Berlin", data.getTimeZone());
    }

    @Test
    public void signInWithUsernameOpensHomeAndStoresAccount() {
        IntroActivity activity = launch();
        submit(activity, true, "alice", "secret1");
        Panel.waitFor(activity::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(data.isUsernameLogin());
        assertEquals("alice", data.getUsername());
        assertEquals("secret1", data.getPassword());
        assertEquals("2024-01-15", data.getCreatedDate());
        assertTrue(data.hasSignIn());
        // A fresh home screen must show the stored expiry, so the sign-in outlives the intro
        // activity.
        assertEquals("Valid until 2099-12-31", Screens.open(HomeActivity.class, null, null)
                .getBinding().accountValid.getText().toString());
    }

    @Test
    public void showPasswordShowsAndHidesThePassword() {
        IntroBindingBase binding = launch().getBinding();
        binding.showPassCheckbox.setChecked(true);
        // No transformation method means the password shows as plain text.
        assertEquals(null, binding.passwordEditText.getTransformationMethod());
        binding.showPassCheckbox.setChecked(false);
        assertTrue(binding.passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void emptyFieldRefusedAndUnreachableShowTheirMessages() {
        IntroActivity activity = launch();
        submit(activity, true, "alice", "");
        // An empty password is refused before any request is made, so the message is there without
        // waiting.
        assertEquals(activity.getString(R.string.fill_in_fields), message(activity));

        submit(activity, true, "alice", "wrong");
        // This wait only means something if submitting again clears the earlier message; otherwise
        // it would end at once and the next line would fail.
        Panel.waitFor(() -> !message(activity).isEmpty());
        assertEquals(activity.getString(R.string.account_refused), message(activity));

        // With the panel stopped, the next request cannot connect, which gives the unreachable
        // message.
        panel.stop(0);
        submit(activity, false, "123456", "");
        Panel.waitFor(() -> !message(activity).isEmpty());
        assertEquals(activity.getString(R.string.panel_unreachable), message(activity));
        assertFalse(activity.isFinishing());
        assertFalse(data.hasSignIn());
    }

    @Test
    public void storedSignInSkipsTheForm() {
        // Storing a login code before launch makes the intro finish straight away and start home
        // without showing the form.
        data.setLoginCode("123456");
        IntroActivity activity = launch();
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
