/*
 * Keeps the application context in a static field for getContext(), set when the process starts,
 * and creates the device token only when none is stored, so the same token stays across later
 * starts.
 */
package zhx.application;

import android.app.Application;
import android.content.Context;

import java.util.UUID;

import zhx.application.util.SharedPrefUtils;

/**
 * Hands the app context to the helpers that take none, and stores a 32-character "DeviceToken" at
 * the first start.
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        if (SharedPrefUtils.getString(this, "DeviceToken", null) == null) {
            SharedPrefUtils.putString(this, "DeviceToken", UUID.randomUUID().toString().replace("-", ""));
        }
    }
}
