/*
 * Drives the account screen: it shows the signed-in user's mobile number and routes taps on its
 * rows to other screens. Both onCreate and onResume read the "username" entry from shared
 * preferences into mUserNameInfo. An empty value means signed out: the label shows "登录", the exit
 * and safety rows are hidden and no request is sent. Otherwise getUserInfo posts the name with the
 * stored device and access tokens and writes the returned mobile into the label. Most rows open
 * LoginActivity with a per-row "targetActivity" number while signed out. The exit row asks for
 * confirmation, and the back key sends the user to the home screen.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.UserInfoResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 我的页面
 */
public class MineCenterNewActivity extends BaseActivity {
    /**
     * Shown only while a username is stored, as set in onResume.
     */
    @BindView(R.id.ll_safe_layout)
    LinearLayout ll_safe_layout;
    @BindView(R.id.mine_person_info)
    LinearLayout lyPersonInfo;

    /**
     * Cached login name, re-read in onCreate and onResume. Null or empty counts as signed out, and
     * every login check in onClick and getUserInfo tests this value.
     */
    private String mUserNameInfo;

    /**
     * Re-reads the username each time the screen comes back, so a login or logout finished on
     * another screen shows up here.
     */
    @Override
    protected void onResume() {

        mUserNameInfo = SharedPrefUtils.getString(MineCenterNewActivity.this, "username", null);
        // TextUtils.isEmpty treats null and "" the same, so a missing key also hides the rows.
        // INVISIBLE keeps their space in the layout, so nothing shifts.
        if (TextUtils.isEmpty(mUserNameInfo)) {
            lyExit.setVisibility(View.INVISIBLE);
            ll_safe_layout.setVisibility(View.INVISIBLE);
        } else {
            lyExit.setVisibility(View.VISIBLE);
            ll_safe_layout.setVisibility(View.VISIBLE);
        }
        super.onResume();
        // onResume follows onCreate, so the first display calls getUserInfo twice. Only the first
        // call shows the loading dialog, because it clears isFirstRequestUserInfo.
        getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_center_new);
        // Must come after setContentView, because binding looks up the views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_rigister_emaill));
        // Needed here because getUserInfo runs before onResume has read the value.
        mUserNameInfo = SharedPrefUtils.getString(MineCenterNewActivity.this, "username", null);
        //显示当前登录用户的手机号，未登录则显示"登录"
        getUserInfo();
    }

    /**
     * One handler for all 15 bound ids. Each id has its own case below.
     */
    @OnClick({R.id.tv_message_new, R.id.mine_person_info, R.id.mine_order_info, R.id.mine_my_eval, R.id.mine_upset,
            R.id.mine_supplier, R.id.mine_person, R.id.mine_linkman, R.id.mine_address, R.id.mine_about,
            R.id.mine_exit, R.id.ll_safe_layout, R.id.order_to_pay_layout,
            R.id.order_processing_layout, R.id.order_no_fly_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // No login check here. The row is only made visible while a username is stored.
            case R.id.ll_safe_layout: {
                SafeSetActivity.startSafeSet(MineCenterNewActivity.this);
            }
            break;

            //消息
            case R.id.tv_message_new: {
                Intent intent = new Intent(MineCenterNewActivity.this, MessageCenter.class);
                startActivity(intent);
            }
            break;

            //个人信息
            case R.id.mine_person_info: {
                // Unlike the other guarded rows, this one opens the login screen with no
                // "targetActivity" extra.
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, MineCenterActivity.class);
                    startActivity(intent);
                }
            }
            break;
            //订单待付款
            case R.id.order_to_pay_layout: {
                // Signed out opens login with targetActivity 22. Signed in opens the order list
                // with searchType "S".
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 22);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "S");
                    startActivity(intent);
                }
            }
            break;
            //订单处理中
            case R.id.order_processing_layout: {
                // Same pattern with 222 for login and searchType "DW".
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 222);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "DW");
                    startActivity(intent);
                }
            }
            break;
            //未出行订单
            case R.id.order_no_fly_layout: {
                // Same pattern with 2222 for login and searchType "ER".
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2222);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "ER");
                    startActivity(intent);
                }
            }
            break;
            //订单信息
            case R.id.mine_order_info: {
                // Same pattern with 2 for login and searchType "ALL".
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "ALL");
                    startActivity(intent);
                }
            }
            break;
            //我的评价
            case R.id.mine_my_eval: {
                // Each guarded row passes its own number to login: 10 here, 6 for upgrade, 1 for
                // passengers, 3 for contacts and 4 for address.
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 10);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, MyEvalueteActivity.class);
                    startActivity(intent);
                }
            }
            break;
            //升级
            case R.id.mine_upset: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 6);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, UpgradesActivity.class);
                    startActivity(intent);
                }
            }
            break;
            //供应商
            case R.id.mine_supplier: {
                // Supplier, about and message rows open without any login check.
                Intent intent = new Intent(MineCenterNewActivity.this, SupplierActivity.class);
                startActivity(intent);
            }
            break;
            //乘客信息
            case R.id.mine_person: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, PassengerMessageActivity.class);
                    startActivity(intent);
                }
            }
            break;
            //联系人
            case R.id.mine_linkman: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 3);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, ContactMessageActivity.class);
                    startActivity(intent);
                }
            }
            break;
            //邮寄信息
            case R.id.mine_address: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(MineCenterNewActivity.this, LoginActivity.class);
                    intent.putExtra("targetActivity", 4);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MineCenterNewActivity.this, AddressMessageActivity.class);
                    startActivity(intent);
                }
            }
            break;
            //关于我们
            case R.id.mine_about: {
                Intent intent = new Intent(MineCenterNewActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
            break;
            //退出当前用户
            case R.id.mine_exit: {
                // Logout happens only after the dialog is confirmed.
                showQuitDialog();
            }
            break;

        }
    }

    //退出登录
    private void showQuitDialog() {
        RelativeLayout view = show(R.layout.dialog_quit);
        // 执行退出登录的是 R.id.dialog_ok 对应的按钮，R.id.dialog_cancel 对应的按钮只关闭弹窗。
        Button bt_ok = view.findViewById(R.id.dialog_ok);
        Button bt_cancel = view.findViewById(R.id.dialog_cancel);
        // Confirm dismisses the dialog, calls appOut, turns the fast-login flag off on the shared
        // ServiceLoginResponse instance, then opens LoginActivity with no extra. mUserNameInfo is
        // not cleared here; it is re-read on the next onResume.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                appOut(MineCenterNewActivity.this);
                //退出登录后，快速登录状态修改为false
                ServiceLoginResponse.getInstance().setFastLogin(false);
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Cancel only closes the dialog and leaves the login state as it was.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    @BindView(R.id.tv_message_new)
    ImageView imMessage;
    /**
     * Shows "登录" while signed out or when the server returns no mobile. Otherwise it shows the
     * mobile number.
     */
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;

    @BindView(R.id.mine_order_info)
    LinearLayout lyOrderInfo;
    @BindView(R.id.mine_my_eval)
    LinearLayout lyMyEval;
    @BindView(R.id.mine_upset)
    LinearLayout lyUpset;
    @BindView(R.id.mine_supplier)
    LinearLayout lySupplier;
    @BindView(R.id.mine_person)
    LinearLayout lyPerson;
    @BindView(R.id.mine_linkman)
    LinearLayout lyLinkman;
    @BindView(R.id.mine_address)
    LinearLayout lyAddress;
    @BindView(R.id.mine_about)
    LinearLayout lyAbout;
    /**
     * Its visibility is switched in onResume together with ll_safe_layout.
     */
    @BindView(R.id.mine_exit)
    LinearLayout lyExit;
    /**
     * Decides whether a request shows the cancelable loading dialog. It is true at start and is
     * reset whenever no username is stored. It turns false once a request is built, so later
     * refreshes run silently until the user signs out.
     */
    private boolean isFirstRequestUserInfo = true;

    /**
     * 获取登录用户信息
     */
    public void getUserInfo() {
        // Signed-out path: no network call, only the label is set.
        if (TextUtils.isEmpty(mUserNameInfo)) {
            tvPhoneText.setText("登录");
            isFirstRequestUserInfo = true;
        } else {
            String url = GlobalConstants.GETLOGINUSER;
            String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
            // The device token must be exactly 32 characters long. If it is not, a toast is shown
            // and the method returns, leaving the label and isFirstRequestUserInfo as they were.
            if (deviceToken == null || deviceToken.length() != 32) {
                ToastUtil.showShort(MineCenterNewActivity.this, "获取设备信息失败，请重新启动应用。");

                return;
            }
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
            // Only null is rejected here; an empty access token still goes into the header.
            if (accessToken == null) {
                ToastUtil.showShort(MineCenterNewActivity.this, "获取登录信息失败，请登录。");
                return;
            }
            // The body is a one-field object, for example {"userName":"u1"} when the stored name
            // is "u1".
            JSONObject queryCondition = new JSONObject();
            try {
                queryCondition.put("userName", mUserNameInfo);

            } catch (JSONException e) {
            }
            String json = queryCondition.toString();
            // The same url is also passed as the request tag, so anything that cancels by that tag
            // reaches this request.
            if (isFirstRequestUserInfo) {
                showCancelLoading(url);
            }
            isFirstRequestUserInfo = false;
            // A JSON POST with both tokens in headers. The callback receives a UserInfoResponse,
            // and both paths close the loading dialog first.
            OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken).addHeader("AccessToken", accessToken).mediaType(MediaType.parse("application/json; charset=utf-8")).content(json).tag(url).build().execute(new BeanCallBack<UserInfoResponse>() {
                @Override
                public void onError(Call call, Exception e) {
                    dismissLoadingDialog();
                    try {
                        String message = e.getMessage();
                        // 错误信息被当作 JSON 解析；code 为 "1" 或 "2"、或 message 为 "非法访问" 时调用 reLogin2 并传入 5。
                        // 其他 code（500008 除外）提示其中的 message，不是 JSON 时提示错误信息原文。
                        ErrorMessage baseErrorMessage = new Gson().fromJson(message, ErrorMessage.class);

                        // Gson returns null for a null or empty message, and in that case no toast
                        // is shown.
                        if (baseErrorMessage != null) {
                            if ("1".equals(baseErrorMessage.getCode())) {
                                reLogin2(MineCenterNewActivity.this, 5);
                            } else if ("2".equals(baseErrorMessage.getCode())) {
                                reLogin2(MineCenterNewActivity.this, 5);
                            } else if (baseErrorMessage.getMessage() != null && "非法访问".equals(baseErrorMessage.getMessage())) {
                                reLogin2(MineCenterNewActivity.this, 5);
                            } else if (baseErrorMessage.getCode().equalsIgnoreCase("500008")) {
                            } else {
                                ToastUtil.showShort(MineCenterNewActivity.this, baseErrorMessage.getMessage());
                            }
                        }
                    } catch (Exception e2) {
                        ToastUtil.showShort(MineCenterNewActivity.this, e.getMessage());
                    }
                }

                @Override
                public void onResponse(UserInfoResponse response) {
                    dismissLoadingDialog();
                    if (response != null) {
                        if (TextUtils.isEmpty(response.getMobile())) {
                            //手机号为空则显示"登录"
                            tvPhoneText.setText("登录");
                        } else {
                            //显示当前登录用户的手机号
                            tvPhoneText.setText(response.getMobile());
                        }
                    }

                }
            });
        }

    }

    //点返回键不退出程序，回到桌面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts the launcher's home intent and returns true, so the default back handling never
        // finishes this activity. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
