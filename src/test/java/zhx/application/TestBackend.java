/*
 * Shares one BackendServer across all Robolectric tests in a JVM. The first start launches it from
 * the sample JSON and publishes its URL in the zhx.base.url system property. Every later start
 * reloads the same sample, so each test sees the same data. await polls a condition while draining
 * the main looper, which is how tests wait for OkHttp answers posted back to the UI thread. login
 * writes the three preference keys the tests use as the logged-in state.
 */
package zhx.application;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import com.zhy.http.okhttp.OkHttpUtils;

import backend.BackendServer;
import zhx.application.util.SharedPrefUtils;

/**
 * Starts the backend stand-in once per JVM, with the app's base URL pointed at it, and waits for its
 * answers on the main looper.
 */
public final class TestBackend {

    private static final File SAMPLE = new File("stubs/server/backend/sample-data.json");
    /**
     * Static, so the server outlives a single test; it is null only until the first start.
     */
    private static BackendServer server;

    /**
     * Call before anything reads GlobalConstants; lets an earlier test's late answers land first, then
     * reloads the sample data.
     */
    public static BackendServer start() throws Exception {
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        if (server == null) {
            server = BackendServer.start(SAMPLE);
            // The property is set only once, since the server stays up for the JVM's life; later
            // calls only reload the sample.
            System.setProperty("zhx.base.url", server.baseUrl());
        }
        server.load(SAMPLE);
        return server;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // The five-second deadline uses wall-clock time. Each round sleeps 10 ms so OkHttp's
        // threads can progress, then idles the main looper so posted callbacks run before done is
        // checked again. A condition that is already true returns without any idling.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    public static void login() {
        // The user_key value written here appears inside the fingerprint lock and gesture keys in
        // FingerprintDialogTest, and as the owner of flight messages in MessageTest.
        SharedPrefUtils.putString(MyApplication.getContext(), "username", "zhangsan");
        SharedPrefUtils.putString(MyApplication.getContext(), "AccessToken", "token-zhangsan");
        SharedPrefUtils.putString(MyApplication.getContext(), "user_key", "key-zhangsan");
    }
}
