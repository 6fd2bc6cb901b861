/*
 * Runs under JUnit only so that Robolectric builds the app; it asserts nothing and fails only if
 * startup throws.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (build/start.sh runs it): points the app at the panel of
 * -Dpanel.url, starts the launcher activity from the package's launch intent as Android does,
 * and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String panelUrl = System.getProperty("panel.url");
        // Without -Dpanel.url, the app keeps whatever server address it already has.
        if (panelUrl != null) {
            new DataManager(RuntimeEnvironment.getApplication()).setServerUrl(panelUrl);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and this
        // line then throws; asSubclass throws if the launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("First screen: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A view that is not shown is skipped along with all its
     * children. An EditText prints its hint in brackets and is tested before TextView, because it
     * is one. A TextView with empty text prints nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
