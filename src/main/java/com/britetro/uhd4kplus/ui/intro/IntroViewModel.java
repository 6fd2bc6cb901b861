/*
 * Drives sign-in. signIn checks the fields, raises the loading flag and sends the request through
 * ApiClient. The answer must hold user_info with auth equal to 1; then the chosen mode, the typed
 * login, the panel's credentials, the account dates and the time zone go into DataManager before
 * home opens. Any failure lowers the flag and shows a message instead.
 */
package com.britetro.uhd4kplus.ui.intro;

import com.britetro.uhd4kplus.active.R;

import base.BaseViewModel;
import data.ApiClient;
import data.DataManager;
import data.UserSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in screen's view model: signs in to the panel with a username and password, or with
 * an activation code, and stores the account.
 */
public class IntroViewModel extends BaseViewModel<IntroNavigator> {

    private final ApiClient apiClient;

    public IntroViewModel(DataManager dataManager) {
        super(dataManager);
        apiClient = new ApiClient(dataManager);
    }

    public UserSession getUserSession() {
        return new UserSession(getDataManager().isUsernameLogin());
    }

    public void onSubmitClick() {
        getNavigator().onSubmit();
    }

    /** Signs in with user and password when usernameLogin is set, else with user as the activation code. */
    public void signIn(boolean usernameLogin, String user, String password) {
        // The code field is always required and the password only in username mode; for example,
        // username "a" with an empty password is refused before any request is sent.
        if (user.isEmpty() || (usernameLogin && password.isEmpty())) {
            getNavigator().showMessage(R.string.fill_in_fields);
            return;
        }
        setIsLoading(true);
        // In code mode the username argument is null, while user is passed as the code argument in
        // both modes.
        apiClient.signIn(usernameLogin ? user : null, password, user, new ApiClient.Callback() {
            @Override
            public void onResponse(String body) {
                setIsLoading(false);
                try {
                    JSONObject answer = new JSONObject(body);
                    JSONObject info = answer.getJSONObject("user_info");
                    // optInt gives 0 when auth is missing, so such answers count as refused.
                    if (info.optInt("auth") != 1) {
                        getNavigator().showMessage(R.string.account_refused);
                        return;
                    }
                    DataManager data = getDataManager();
                    // The stored login fields follow the chosen mode, and the other mode's fields
                    // are set to null so they do not linger.
                    data.setLoginUser(usernameLogin ? user : null);
                    data.setLoginPassword(usernameLogin ? password : null);
                    data.setLoginCode(usernameLogin ? null : user);
                    data.setUsernameLogin(usernameLogin);
                    // The panel's own username and password are stored apart from what was typed.
                    // getString throws if either is missing, and the catch turns that into the
                    // refused message.
                    data.setUsername(info.getString("username"));
                    data.setPassword(info.getString("password"));
                    JSONObject server = answer.optJSONObject("server_info");
                    String zone = server == null ? null : server.optString("timezone", null);
                    data.setAccount(date(info.optString("created_at"), zone), date(info.optString("exp_date"), zone));
                    data.setTimeZone(zone);
                    getNavigator().openHome();
                } catch (JSONException e) {
                    getNavigator().showMessage(R.string.account_refused);
                }
            }

            @Override
            public void onFailure(IOException e) {
                setIsLoading(false);
                getNavigator().showMessage(R.string.panel_unreachable);
            }
        });
    }

    /** An epoch-seconds date as yyyy-MM-dd in the panel's zone (UTC when none); any other value as it is. */
    private static String date(String epochSeconds, String zone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone(zone == null ? "UTC" : zone));
            // Seconds times 1000 gives Date's milliseconds; for example, "86400" with no zone
            // formats as 1970-01-02. A zone id that TimeZone does not know falls back to GMT.
            return format.format(new Date(Long.parseLong(epochSeconds) * 1000));
        } catch (NumberFormatException e) {
            // Values that are not whole numbers, a missing field among them, come back as they
            // arrived.
            return epochSeconds;
        }
    }
}
