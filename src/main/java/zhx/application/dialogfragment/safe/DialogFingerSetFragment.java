/*
 * Runs fingerprint authentication behind a dialog, either to toggle the user's fingerprint lock
 * setting or, in check mode, only to verify the user. Each static factory requires a logged-in
 * user, builds the fragment with its mode in the arguments, and then calls initFingerAuth. That
 * method registers a result listener on the shared FingerPrintCore and starts it, and the dialog
 * is shown only when the start result arrives. After a pause, onResume re-registers and restarts
 * without showing the dialog again. On dismissal, authentication is cancelled and the callback
 * receives 1 for success, 3 for the gesture button, or 2 otherwise.
 */
package zhx.application.dialogfragment.safe;

import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.common.fingerprint.FingerPrintCore;
import zhx.application.common.utils.dialog.DialogUtils;
import zhx.application.dialogfragment.alert.DialogAlertFragment;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

public class DialogFingerSetFragment extends BaseDialogFragment {

    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_lock_gesture)
    TextView tv_lock_gesture;

    //点击事件回调
    private FingerPrintCallBack mFingerPrintCallBack;

    /**
     * Result code reported in onDismiss; it stays 2 unless a success sets 1 or the gesture button
     * sets 3.
     */
    private int isFingerRight = 2;

    /**
     * Argument key for the mode: true for check mode, false for toggling the setting.
     */
    private static final String KEY_ISFROM_CHECK = "isFromCheck";

    //从后台回来 是否可以继续验证
    private boolean isFromPaused = false;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_finger_print;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initEventAndData() {
        dialogRatio = 0.75;
        Bundle bundle = getArguments();
        boolean isFromCheck = bundle.getBoolean(KEY_ISFROM_CHECK, false);

        // The stored answer is looked up under a per-user key, the user key followed by
        // lock_answer_number. The gesture option stays visible only in check mode with a non-empty
        // stored answer; check mode with an empty value still hides it.
        String answerNumber = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        if (!isFromCheck || TextUtils.isEmpty(answerNumber)) {
            tv_lock_gesture.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_lock_gesture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_lock_gesture:
                // Records 3 before dismissing, so onDismiss reports the gesture route instead of
                // the default 2.
                isFingerRight = 3;
                dismiss();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // Runs only after a pause has set isFromPaused, so the first resume does not start
        // authentication a second time. Passing null as the fragment stops the already-showing
        // dialog from being shown again.
        if (bundle != null && isFromPaused) {
            boolean isCheck = bundle.getBoolean(KEY_ISFROM_CHECK);
            initFingerAuth(mActivity, null, isCheck);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set only for fragments with arguments, matching the bundle check in
        // onResume.
        if (getArguments() != null) {
            isFromPaused = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling first stops the scanner on every dismissal, whether from cancel, gesture or
        // success.
        FingerPrintCore.getInstance().cancelAuthenticate();
        // The callback fires on every dismissal, with 1, 2 or 3 depending on how the dialog ended.
        if (mFingerPrintCallBack != null) {
            mFingerPrintCallBack.setFingerSuccess(isFingerRight);
        }
        super.onDismiss(dialog);
    }


    /**
     * 设置生物识别
     *
     * @param mActivity
     * @param fingerPrintCallBack
     */
    public static void newDialogFragment(AppCompatActivity mActivity, FingerPrintCallBack fingerPrintCallBack) {
        // Does nothing when no user is logged in.
        if (!UserManager.isLogin()) {
            return;
        }
        DialogFingerSetFragment fragment = new DialogFingerSetFragment();
        Bundle bundle = fragment.getArgumentBundle(false);
        fragment.setArguments(bundle);

        if (fingerPrintCallBack != null) {
            fragment.setFingerPrintCallBack(fingerPrintCallBack);
        }
        // The fragment is not shown here; initFingerAuth shows it once the scanner reports a
        // successful start.
        fragment.initFingerAuth(mActivity, fragment, false);
    }

    /**
     * Same as newDialogFragment but in check mode: the gesture option may be offered, and a
     * success verifies the user without changing the stored setting.
     */
    public static void newDialogFragmentCheck(AppCompatActivity mActivity, FingerPrintCallBack fingerPrintCallBack) {
        if (!UserManager.isLogin()) {
            return;
        }
        DialogFingerSetFragment fragment = new DialogFingerSetFragment();
        Bundle bundle = fragment.getArgumentBundle(true);
        fragment.setArguments(bundle);

        if (fingerPrintCallBack != null) {
            fragment.setFingerPrintCallBack(fingerPrintCallBack);
        }
        fragment.initFingerAuth(mActivity, fragment, true);
    }

    /**
     * 获取显示所需参数
     *
     * @param isFromCheck
     * @return
     */
    private Bundle getArgumentBundle(boolean isFromCheck) {
        Bundle bundle = new Bundle();
        //禁止点击背景取消dialog
        bundle.putBoolean("touch_outside", false);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean(KEY_ISFROM_CHECK, isFromCheck);
        return bundle;
    }

    /**
     * Replaces whatever listener the shared FingerPrintCore holds, so only the latest registration
     * receives results. The listener uses this instance's fields, so it must be called on the
     * fragment that will be shown.
     */
    public void initFingerAuth(final AppCompatActivity activity, final DialogFingerSetFragment finalFragment, final boolean isFromCheck) {
        //注册自己的回调监听
        FingerPrintCore.getInstance().setFingerprintResultListener(new FingerPrintCore.IFingerprintResultListener() {
            @Override
            public void onAuthenticateSuccess() {
                // Outside check mode, a success toggles the per-user lock_finger_print flag: a
                // stored false becomes true with the open-success toast, and a stored true becomes
                // false with the close-success toast. isAdded guards getString, which needs an
                // attached fragment.
                if (!isFromCheck) {
                    if (isAdded()) {
                        String userkey = UserManager.getUserKey();
                        boolean isFingerOpen = SharedPrefUtils.getBoolean("lock_finger_print" + userkey, false);
                        if (isFingerOpen) {
                            SharedPrefUtils.putBoolean("lock_finger_print" + userkey, false);
                            ToastUtil.showShort(getString(R.string.close_success_string));
                        } else {
                            SharedPrefUtils.putBoolean("lock_finger_print" + userkey, true);
                            ToastUtil.showShort(getString(R.string.open_success_string));
                        }
                    }
                }
                // Set in both modes before dismiss, so onDismiss reports 1.
                isFingerRight = 1;
                dismiss();
            }

            @Override
            public void onAuthenticateFailed(int reason, String errInfo) {
                // Skips the update when there is no activity or the title view is unbound.
                if (mActivity == null || tv_info_title == null) {
                    return;
                }
                //1001、1002、1003 以外的失败原因提示重新验证
                if (reason != 1001 && reason != 1002 && reason != 1003) {
                    // For any other reason, the title switches to the retry text and shakes for
                    // 600 ms.
                    tv_info_title.setText(getString(R.string.try_again));
                    AnimationUtils.startShakeAnimation(tv_info_title, 600L);
                }
            }

            @Override
            public void onAuthenticateError(int code) {
                //错误次数过多被锁定
                if (code == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    // Only lockout is handled; other error codes are ignored and the dialog stays
                    // open.
                    if (mActivity == null) return;
                    String userKey = UserManager.getUserKey();
                    boolean isFingerOpen = SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false);
                    // With the fingerprint lock enabled, the alert's confirm clears user info and
                    // opens login; without it, confirm only finishes the activity.
                    if (isFingerOpen) {
                        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.password_Invalid), false, false);

                        DialogUtils.showDialogAlert(mActivity, infoModel, new DialogAlertFragment.DialogAlertInterface() {
                            @Override
                            public void confirm() {
                                UserManager.lockFailClearInfo();
                                LoginActivity.startLogin(mActivity);
                            }
                        });
                    } else {
                        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.too_many_errors_not_vail), false);

                        DialogUtils.showDialogAlert(mActivity, infoModel, new DialogAlertFragment.DialogAlertInterface() {
                            @Override
                            public void confirm() {
                                mActivity.finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onStartAuthenticateResult(boolean isSuccess) {
                // The dialog is shown only when a fragment was passed, the start succeeded, and
                // isFirst is still true; only a failed start says so.
                if (finalFragment == null || !isSuccess || !FingerPrintCore.getInstance().isFirst) {
                    if (!isSuccess) {
                        ToastUtil.showShort("启动指纹失败");
                    }
                    return;
                }
                finalFragment.showFragment(activity, DialogFingerSetFragment.class.getSimpleName());
            }
        });
        // isFirst is set to true before starting, so the start result that follows may show the
        // dialog.
        FingerPrintCore.getInstance().isFirst = true;
        FingerPrintCore.getInstance().startDelay();
    }

    /**
     * 验证结果回调
     */
    public interface FingerPrintCallBack {
        /**
         * Receives 1, 2 or 3 as described for isFingerRight.
         */
        void setFingerSuccess(int isFingerRight);
    }

    public void setFingerPrintCallBack(FingerPrintCallBack mFingerPrintCallBack) {
        this.mFingerPrintCallBack = mFingerPrintCallBack;
    }

}
