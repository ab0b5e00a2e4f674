/*
 * Reads and clears the login kept by SharedPrefUtils; a user counts as logged in whenever
 * "username" holds a non-empty value, whatever the token holds.
 */
package zhx.application.manager;

import zhx.application.MyApplication;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * The stored login: "username", "AccessToken" and "user_key".
 */
public class UserManager {

    /**
     * The logged-in user's key, or "" when logged out.
     */
    public static String getUserKey() {
        return SharedPrefUtils.getString("user_key", "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPrefUtils.getString("username", null));
    }

    /**
     * Clears the stored login, as after too many wrong fingers.
     */
    public static void lockFailClearInfo() {
        // Writing null removes each key, so afterwards isLogin() is false and getUserKey() falls
        // back to its default.
        SharedPrefUtils.putString(MyApplication.getContext(), "username", null);
        SharedPrefUtils.putString(MyApplication.getContext(), "AccessToken", null);
        SharedPrefUtils.putString(MyApplication.getContext(), "user_key", null);
    }
}
