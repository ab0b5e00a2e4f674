/*
 * Runs one FingerprintManager authentication at a time behind a lazily made singleton and reports
 * every outcome to a single listener. A caller sets the listener, then calls startDelay(), which
 * cancels any earlier run and posts startAuthenticate() to the main thread after START_DELAY;
 * cancelAuthenticate() stops both the pending post and the running scan. The handler and the
 * CancellationSignal are the state these calls share, and the listener must be set before the
 * delay ends, since every path calls it.
 */
package zhx.application.common.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import zhx.application.MyApplication;

/**
 * The app's one way to the fingerprint sensor (FingerprintManager). Results go to the listener
 * set last.
 */
public class FingerPrintCore {

    /**
     * onAuthenticateFailed's reasons: 0 for a finger that doesn't match, 1000 + the
     * FINGERPRINT_ACQUIRED_* code for the sensor's help (1001 partial, 1002 insufficient, 1003 dirty).
     */
    private static final int REASON_NOT_MATCH = 0;
    private static final int REASON_HELP_BASE = 1000;
    /**
     * Milliseconds, as passed to postDelayed.
     */
    private static final long START_DELAY = 300;

    /**
     * Created on the first getInstance() call without locking, so the class expects main-thread
     * callers.
     */
    private static FingerPrintCore instance;

    /**
     * The caller's flag: DialogFingerSetFragment sets it before startDelay() and shows its dialog
     * only while it is true.
     */
    public boolean isFirst;
    /**
     * Read when each callback fires, so setting a new listener also redirects the results of a
     * scan already running.
     */
    private IFingerprintResultListener listener;
    private CancellationSignal cancellationSignal;
    private Handler handler;

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int reason, String errInfo);

        /**
         * code: a FingerprintManager.FINGERPRINT_ERROR_* code, e.g. 7 for lock-out.
         */
        void onAuthenticateError(int code);

        /**
         * false where there is no sensor or no enrolled finger.
         */
        void onStartAuthenticateResult(boolean isSuccess);
    }

    public static FingerPrintCore getInstance() {
        if (instance == null) {
            instance = new FingerPrintCore();
        }
        return instance;
    }

    public void setFingerprintResultListener(IFingerprintResultListener listener) {
        this.listener = listener;
    }

    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            startAuthenticate();
        }
    };

    /**
     * Starts authenticating shortly, on the main thread.
     */
    public void startDelay() {
        cancelAuthenticate();
        // cancelAuthenticate() above removes the runnable from the previous handler first, so at
        // most one start is pending; the new handler is tied to the main looper whatever thread
        // calls this.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(startRunnable, START_DELAY);
    }

    private void startAuthenticate() {
        FingerprintManager manager = null;
        // Below Android M the manager stays null, and the start fails as if there were no sensor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager = (FingerprintManager) MyApplication.getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        }
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            listener.onStartAuthenticateResult(false);
            return;
        }
        // Each run gets a fresh signal, kept so cancelAuthenticate() can stop this scan.
        cancellationSignal = new CancellationSignal();
        // No CryptoObject is passed, so success only says that a finger matched.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onAuthenticateSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onAuthenticateFailed(REASON_NOT_MATCH, "fingerprint not recognized");
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onAuthenticateFailed(REASON_HELP_BASE + helpCode, String.valueOf(helpString));
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                listener.onAuthenticateError(errorCode);
            }
        }, null);
        // Reported as soon as authenticate() returns, ahead of any of the callbacks above.
        listener.onStartAuthenticateResult(true);
    }

    /**
     * Stops a pending start and the running authentication.
     */
    public void cancelAuthenticate() {
        if (handler != null) {
            handler.removeCallbacks(startRunnable);
        }
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Cleared so that a second cancel does nothing.
            cancellationSignal = null;
        }
    }
}
