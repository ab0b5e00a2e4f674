/*
 * Every method goes through sp(), which opens "config" in private mode, so all of the app's keys
 * share one namespace.
 */
package zhx.application.util;

import android.content.Context;
import android.content.SharedPreferences;

import zhx.application.MyApplication;

/**
 * The app's one preferences file. The overloads without a Context use the application's.
 */
public class SharedPrefUtils {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getString(MyApplication.getContext(), key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background
        // without reporting failure, so a read right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp(MyApplication.getContext()).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp(MyApplication.getContext()).edit().putBoolean(key, value).apply();
    }
}
