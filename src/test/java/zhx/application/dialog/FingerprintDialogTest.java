/*
 * Covers DialogFingerSetFragment in its set and check modes. Robolectric's
 * ShadowFingerprintManager reports the hardware, the enrolled fingers, success, failure and the
 * lockout error. Each test logs in first, because the lock flag and the gesture answer are stored
 * under keys built from the user key. results collects the integer codes the fragment passes back,
 * in order. The lock flag in shared preferences shows whether a success turned the fingerprint
 * lock on or off.
 */
package zhx.application.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.dialog.DialogsTest.click;
import static zhx.application.dialog.DialogsTest.shown;
import static zhx.application.dialog.DialogsTest.text;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.TestBackend;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.dialogfragment.safe.DialogFingerSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class FingerprintDialogTest {

    /**
     * The lock flag's preference key: a fixed prefix followed by the user key that
     * TestBackend.login writes.
     */
    private static final String LOCK = "lock_finger_printkey-zhangsan";
    private ActivityController<SafeSetActivity> controller;
    private SafeSetActivity activity;
    private ShadowFingerprintManager sensor;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Login must come before setup, so the activity and every fragment see a logged-in user.
        TestBackend.login();
        controller = Robolectric.buildActivity(SafeSetActivity.class).setup();
        activity = controller.get();
        sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        // Both must be true before a dialog is opened; the last test shows that with no enrolled
        // finger nothing opens.
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
    }

    @Test
    public void setModeFromSafeSettingsTogglesTheLock() {
        // Opened from the settings row the dialog is in set mode, where the gesture option stays
        // GONE.
        activity.findViewById(R.id.tv_finger_print).performClick();
        Dialog dialog = shown();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_lock_gesture).getVisibility());
        // Back from the background: the sensor restarts, with no failure toast.
        controller.pause().resume();
        // shown() idles a second, so the restarted sensor settles before the toast check.
        shown();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A failure keeps the dialog open and changes its title. The success that follows closes
        // it, turns the lock on and shows a toast.
        sensor.authenticationFails();
        assertEquals("再试一次", text(dialog, R.id.tv_info_title));
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefUtils.getBoolean(LOCK, false));
        assertEquals("指纹解锁已开启", ShadowToast.getTextOfLatestToast());

        // A second set-mode dialog, now with the lock on, turns the lock off and reports code 1
        // through results.
        DialogFingerSetFragment.newDialogFragment(activity, results::add);
        shown();
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertFalse(SharedPrefUtils.getBoolean(LOCK, false));
        assertEquals("指纹解锁已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("[1]", results.toString());
    }

    @Test
    public void checkModeReportsSuccessGestureAndCancel() {
        // The gesture answer is stored under the user key before check mode is opened; with it
        // present, the second check dialog below shows the gesture option.
        SharedPrefUtils.putString(activity, "key-zhangsanlock_answer_number", "1234");
        DialogFingerSetFragment.newDialogFragmentCheck(activity, results::add);
        shown();
        // In check mode a success only reports a code; the lock flag stays false.
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertFalse(SharedPrefUtils.getBoolean(LOCK, false));
        DialogFingerSetFragment.newDialogFragmentCheck(activity, results::add);
        Dialog dialog = shown();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_lock_gesture).getVisibility());
        click(dialog, R.id.tv_lock_gesture);
        DialogFingerSetFragment.newDialogFragmentCheck(activity, results::add);
        click(shown(), R.id.tv_cancel);
        // Codes arrive in click order: a success gives 1, the gesture option gives 3 and cancel
        // gives 2.
        assertEquals("[1, 3, 2]", results.toString());
    }

    /** Error 7 from the sensor; confirms the alert it shows and returns its message. */
    private String lockOut() {
        // The callback is null because only the alert shown on lockout matters here.
        DialogFingerSetFragment.newDialogFragmentCheck(activity, null);
        shown();
        // The shadow keeps the sensor's pending callback in a static field, so the lockout error
        // is delivered by calling that callback directly.
        ReflectionHelpers.<FingerprintManager.AuthenticationCallback>getStaticField(ShadowFingerprintManager.class,
                "pendingCallback").onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "");
        // The lockout alert is a separate dialog. Its message is read after confirming, since the
        // view keeps its text after the dismissal.
        Dialog alert = shown();
        click(alert, R.id.tv_confirm);
        return text(alert, R.id.tv_msginfo);
    }

    @Test
    public void lockOutWithTheLockOnLogsOutElseClosesTheScreen() {
        // With the lock on, a lockout logs the user out, starts LoginActivity and keeps this
        // screen open.
        SharedPrefUtils.putBoolean(LOCK, true);
        assertEquals("指纹错误次数过多，请重新登录", lockOut());
        assertFalse(UserManager.isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // Logs in again, since the first lockout cleared the login; with the lock now off, a
        // lockout finishes the screen instead.
        TestBackend.login();
        SharedPrefUtils.putBoolean(LOCK, false);
        assertEquals("指纹错误次数过多，暂时无法使用", lockOut());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingShowsLoggedOutOrWithoutAFinger() {
        // With no enrolled finger no dialog is ever shown, and a failure toast appears instead.
        sensor.setHasEnrolledFingerprints(false);
        activity.findViewById(R.id.tv_finger_print).performClick();
        assertNull(shown());
        assertEquals("启动指纹失败", ShadowToast.getTextOfLatestToast());
        // After logout the same click shows nothing, even with a finger enrolled.
        UserManager.lockFailClearInfo();
        sensor.setHasEnrolledFingerprints(true);
        activity.findViewById(R.id.tv_finger_print).performClick();
        assertNull(shown());
    }
}
