/*
 * Signs the user in: login() checks the two fields, posts them as JSON to the login address, and
 * on success stores what the server returned before openTarget() picks the next screen from the
 * intent's code. The request carries its address as its tag, the same tag the cancelable loading
 * dialog cancels, so backing out of the dialog drops the request. A refusal is shown as a toast
 * and the screen stays open for another try.
 */
package zhx.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.BaseActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.PassengerMessageActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.LoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 登录：保存其他页面读取的 "username"、"AccessToken"、"user_key"，然后打开 "targetActivity" 对应的页面。
 */
public class LoginActivity extends BaseActivity {

    private EditText etUserName;
    private EditText etPassword;

    /**
     * Opens the log-in with no "targetActivity" extra, so after signing in openTarget finds code 0
     * and the screen just closes.
     */
    public static void startLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        // The user name is trimmed but the password is not, so spaces in a password are sent as
        // typed; a name of only spaces counts as empty.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Both must be non-empty before any request goes out; otherwise a toast asks for them and
        // nothing is sent.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, "请输入用户名和密码");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("userName", userName);
            params.put("password", password);
        } catch (JSONException e) {
        }
        String url = GlobalConstants.LOGIN;
        // The dialog and the request share the login address as tag, so cancelling the dialog with
        // the back key cancels this call.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(params.toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<LoginResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        // 被拒绝时应答体是 {"code","message"}，提示其中的 message；不是这种 JSON 时提示原文。
                        String message = e.getMessage();
                        try {
                            message = new Gson().fromJson(message, ErrorMessage.class).getMessage();
                        } catch (Exception e2) {
                        }
                        ToastUtil.showShort(mContext, message);
                    }

                    @Override
                    public void onResponse(LoginResponse response) {
                        dismissLoadingDialog();
                        // The three values are written before openTarget runs, so the screen it
                        // opens already finds the user logged in.
                        SharedPrefUtils.putString(mContext, "username", response.getUserName());
                        SharedPrefUtils.putString(mContext, "AccessToken", response.getAccessToken());
                        SharedPrefUtils.putString(mContext, "user_key", response.getUserKey());
                        openTarget();
                        // finish comes after startActivity, so Back from the opened screen does
                        // not return to the log-in.
                        finish();
                    }
                });
    }

    /**
     * 打开 MineCenterNewActivity 为这个 "targetActivity" 入口打开的页面；5 是 reLogin2 从我的页面带来的。
     */
    private void openTarget() {
        // A missing extra gives 0, which matches no code below: nothing is opened and the log-in
        // simply closes.
        int code = getIntent().getIntExtra("targetActivity", 0);
        // Codes 22, 222, 2222 and 2 all lead to the order list and differ only in the search type
        // passed along; for example 222 sends "DW" and 2 sends "ALL".
        String searchType = code == 22 ? "S" : code == 222 ? "DW" : code == 2222 ? "ER" : code == 2 ? "ALL" : null;
        // The order codes are tried first because searchType is non-null only for them; an unknown
        // code such as 7 leaves target null.
        Class<?> target = searchType != null ? OrderQueryActivity.class
                : code == 10 ? MyEvalueteActivity.class
                : code == 1 ? PassengerMessageActivity.class
                : code == 3 ? ContactMessageActivity.class
                : code == 4 ? AddressMessageActivity.class
                : code == 5 ? MineCenterNewActivity.class
                : code == 6 ? UpgradesActivity.class : null;
        if (target != null) {
            Intent intent = new Intent(mContext, target);
            // Only the order screen gets the searchType extra.
            if (searchType != null) {
                intent.putExtra("searchType", searchType);
            }
            startActivity(intent);
        }
    }
}
