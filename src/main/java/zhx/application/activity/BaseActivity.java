/*
 * Every screen extends it; onCreate sets mContext to the activity, which subclasses pass to toasts
 * and storage helpers. At most one loading dialog exists at a time: each show first dismisses the
 * last, and dismissLoadingDialog clears the field so repeated calls do nothing. reLogin2 ties the
 * stored login state to LoginActivity, which reads the "targetActivity" code it passes.
 */
package zhx.application.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zhy.http.okhttp.OkHttpUtils;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.manager.UserManager;

/**
 * The base of every screen: loading dialogs, the dialog that show(int) opens, the status bar, and
 * logging out.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before using it.
     */
    protected Context mContext;
    /**
     * The dialog that show(int) opens last.
     */
    protected Dialog dialog;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Draws under a translucent status bar, padding the given title bar by the status bar's height.
     */
    public void setImmerseLayout(View view) {
        // Before KitKat the translucent status flag does not exist, so older devices and a null
        // view are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // When the system dimension is not found the padding grows by 0.
            int statusBarHeight = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            // The height is added to the current top padding, so calling this twice on the same
            // view pads it twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * A loading dialog that the user can cancel, which cancels the requests with this tag.
     */
    public void showCancelLoading(final String tag) {
        // The dialog must exist before the listener is attached, which is why showLoading runs
        // first; only the back key can cancel it, since touches outside are ignored.
        showLoading(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                OkHttpUtils.getInstance().cancelTag(tag);
            }
        });
    }

    public void showNewLoading() {
        showLoading(false);
    }

    private void showLoading(boolean cancelable) {
        // Replacing an open dialog without dismissing it would leave it on screen with no
        // reference left to close it.
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so the next call finds null and returns.
        loadingDialog = null;
    }

    /**
     * Shows the layout in {@link #dialog} and returns its root view.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T show(int layoutId) {
        // Inflated without a parent; the dialog becomes the parent when its content is set.
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.show();
        return (T) view;
    }

    /**
     * Clears the stored login.
     */
    public void appOut(Context context) {
        UserManager.lockFailClearInfo();
    }

    /**
     * Clears the stored login and opens LoginActivity, which then opens the screen of this
     * "targetActivity" code. Once the login is cleared, a later refusal opens no second log-in.
     */
    public void reLogin2(Context context, int targetActivity) {
        if (!UserManager.isLogin()) return;
        appOut(context);
        Intent intent = new Intent(context, LoginActivity.class);
        // LoginActivity reads this code in openTarget; for example 5 reopens the user's own page
        // after signing in.
        intent.putExtra("targetActivity", targetActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no dialog window outlives the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
