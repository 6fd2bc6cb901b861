/*
 * Reads and writes every stored setting and sign-in value through one private SharedPreferences
 * file, opened once in the constructor and shared by all methods. String values go through
 * getString and putString, so a missing key reads as an empty string; the time zone and server
 * address are the exceptions and have their own defaults. Channel and category flags are booleans
 * under keys built by flagKey, and each player choice is an int per content kind. Each write is
 * applied on its own, so no two keys are ever written as one step.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.britetro.uhd4kplus.active.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import util.ChannelFlag;

/**
 * The app's stored settings and sign-in, kept in SharedPreferences.
 */
@Singleton
public class DataManager {

    /**
     * Name of the preferences file; changing it starts from an empty store and loses every saved
     * value.
     */
    private static final String PREFS = "quick_player";

    private final Context context;
    private final SharedPreferences prefs;

    @Inject
    public DataManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for an unset key, so callers test with isEmpty() rather than for null.
     */
    private String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The panel's address, without a trailing slash. */
    public String getServerUrl() {
        // A stored value always wins; the R.string.server_url resource is used only while nothing
        // has been saved under "server_url".
        return prefs.getString("server_url", context.getString(R.string.server_url));
    }

    public void setServerUrl(String url) {
        putString("server_url", url);
    }

    /** Whether a sign-in is stored, so that the app starts at home. */
    public boolean hasSignIn() {
        // True when either the activation code or the login user is non-empty, so either sign-in
        // mode counts. Both keys are cleared only by storing empty strings; nothing here removes
        // them.
        return !getString("login_code").isEmpty() || !getString("login_user").isEmpty();
    }

    /** A file's address on the panel with the account's credentials: kind is live, movie or series. */
    public String getStreamUrl(String kind, String id, String extension) {
        return getServerUrl() + "/" + kind + "/" + getUsername() + "/" + getPassword() + "/" + id + "." + extension;
    }

    public String getUserAgent() {
        // The app's display name doubles as the HTTP user agent.
        return context.getString(R.string.app_name);
    }

    public void setLoginUser(String user) {
        putString("login_user", user);
    }

    public void setLoginPassword(String password) {
        putString("login_password", password);
    }

    public void setLoginCode(String code) {
        putString("login_code", code);
    }

    /** The activation code typed at sign-in. */
    public String getActivationCode() {
        return getString("login_code");
    }

    /** The account's stream user name. */
    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        putString("username", username);
    }

    /** The account's stream password. */
    public String getPassword() {
        return getString("password");
    }

    public void setPassword(String password) {
        putString("password", password);
    }

    public boolean isUsernameLogin() {
        return prefs.getBoolean("username_login", false);
    }

    public void setUsernameLogin(boolean usernameLogin) {
        prefs.edit().putBoolean("username_login", usernameLogin).apply();
    }

    /**
     * The created date goes under "account_detail" and the expire date under "account_extra";
     * getCreatedDate and getExpireDate read those same keys, so the three methods must change
     * together.
     */
    public void setAccount(String createdDate, String expireDate) {
        putString("account_detail", createdDate);
        putString("account_extra", expireDate);
    }

    public String getCreatedDate() {
        return getString("account_detail");
    }

    public String getExpireDate() {
        return getString("account_extra");
    }

    /** The panel's time zone, stored at sign-in; null when none is stored. */
    public String getTimeZone() {
        // Unlike the other string getters this passes null as the default, so callers must handle
        // null and not only "".
        return prefs.getString("timezone", null);
    }

    public void setTimeZone(String timeZone) {
        putString("timezone", timeZone);
    }

    /** The parental password that opens locked channels and categories; empty when none is set. */
    public String getParentalPassword() {
        return getString("parental_password");
    }

    public void setParentalPassword(String password) {
        putString("parental_password", password);
    }

    /**
     * Key layout is flag name, list type, then id. For example, LOCK on channel "42" with list
     * type 1 gives "LOCK_1_42". Renaming a ChannelFlag constant changes its keys and orphans the
     * stored flags.
     */
    private static String flagKey(ChannelFlag flag, String id, int listType) {
        return flag.name() + "_" + listType + "_" + id;
    }

    /** Sets a channel's (list type 1) or category's (list type 2) flag. */
    public void setFlag(ChannelFlag flag, boolean value, String id, int listType) {
        prefs.edit().putBoolean(flagKey(flag, id, listType), value).apply();
    }

    public boolean isLocked(String id, int listType) {
        // Reads false for any channel or category that was never flagged.
        return prefs.getBoolean(flagKey(ChannelFlag.LOCK, id, listType), false);
    }

    public boolean isFavorite(String id, int listType) {
        return prefs.getBoolean(flagKey(ChannelFlag.FAVORITE, id, listType), false);
    }

    public boolean isAutoplayEnabled() {
        return prefs.getBoolean("autoplay", false);
    }

    public void setAutoplayEnabled(boolean enabled) {
        prefs.edit().putBoolean("autoplay", enabled).apply();
    }

    /** The live player: an index of the player list (0 VLC Player, 1 EXOPlayer, 2 MX Player, 3 VLC External Player). */
    public int getLivePlayer() {
        // Defaults to 1 when unset; the movies, series and archive getters below use the same
        // default.
        return prefs.getInt("player_live", 1);
    }

    public void setLivePlayer(int player) {
        prefs.edit().putInt("player_live", player).apply();
    }

    /** The movies player. */
    public int getMoviesPlayer() {
        return prefs.getInt("player_movies", 1);
    }

    public void setMoviesPlayer(int player) {
        prefs.edit().putInt("player_movies", player).apply();
    }

    /** The series player. */
    public int getSeriesPlayer() {
        return prefs.getInt("player_series", 1);
    }

    public void setSeriesPlayer(int player) {
        prefs.edit().putInt("player_series", player).apply();
    }

    /** The TV archive player. */
    public int getArchivePlayer() {
        return prefs.getInt("player_archive", 1);
    }

    public void setArchivePlayer(int player) {
        prefs.edit().putInt("player_archive", player).apply();
    }
}
