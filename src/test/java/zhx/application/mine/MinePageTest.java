package zhx.application.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zhx.application.LoginActivity;
import zhx.application.MyApplication;
import zhx.application.R;
import zhx.application.TestBackend;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void loggedInPageShowsPhoneOpensEntriesLogsOutAndGoesHome() throws Exception {
        TestBackend.login();
        MineCenterNewActivity page = Robolectric.buildActivity(MineCenterNewActivity.class).setup().get();
        TextView phone = page.findViewById(R.id.tv_phone_text);
        TestBackend.await(() -> "13800138000".contentEquals(phone.getText()));

        Intent opened = click(page, R.id.order_processing_layout);
        assertEquals(OrderQueryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("DW", opened.getStringExtra("searchType"));

        click(page, R.id.mine_exit);
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.dialog_ok).performClick();
        assertFalse(quit.isShowing());
        assertNull(SharedPrefUtils.getString("AccessToken", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(page).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(page.isFinishing());
    }

    @Test
    public void loggedOutEntryLogsInThenOpensItsScreen() throws Exception {
        ActivityController<MineCenterNewActivity> controller = Robolectric.buildActivity(MineCenterNewActivity.class).setup();
        MineCenterNewActivity page = controller.get();
        TextView phone = page.findViewById(R.id.tv_phone_text);
        assertEquals("登录", phone.getText().toString());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.mine_exit).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ll_safe_layout).getVisibility());

        // 升级 opens its own screen once logged in.
        LoginActivity upgradeLogin = Robolectric.buildActivity(LoginActivity.class, click(page, R.id.mine_upset)).setup().get();
        logIn(upgradeLogin, "zhangsan", "123456");
        TestBackend.await(upgradeLogin::isFinishing);
        assertEquals(UpgradesActivity.class.getName(),
                shadowOf(upgradeLogin).getNextStartedActivity().getComponent().getClassName());

        Intent toLogin = click(page, R.id.order_to_pay_layout);
        assertEquals(22, toLogin.getIntExtra("targetActivity", 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        logIn(login, "zhangsan", "123456");
        TestBackend.await(login::isFinishing);
        assertEquals("zhangsan", SharedPrefUtils.getString("username", null));
        assertEquals("token-zhangsan", SharedPrefUtils.getString("AccessToken", null));
        assertEquals("key-zhangsan", SharedPrefUtils.getString("user_key", null));
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(OrderQueryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("S", opened.getStringExtra("searchType"));

        controller.pause().resume();
        TestBackend.await(() -> "13800138000".contentEquals(phone.getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_exit).getVisibility());
    }

    @Test
    public void loginWithoutCodeRefusesBadInputThenJustFinishes() throws Exception {
        MineCenterNewActivity page = Robolectric.buildActivity(MineCenterNewActivity.class).setup().get();
        Intent toLogin = click(page, R.id.mine_person_info);
        assertFalse(toLogin.hasExtra("targetActivity"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();

        logIn(login, "zhangsan", "");
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "zhangsan", "654321");
        TestBackend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SharedPrefUtils.getString("username", null));

        logIn(login, "zhangsan", "123456");
        TestBackend.await(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedTokenLeadsToLoginForThePage() throws Exception {
        TestBackend.login();
        SharedPrefUtils.putString(MyApplication.getContext(), "AccessToken", "token-other");
        MineCenterNewActivity page = Robolectric.buildActivity(MineCenterNewActivity.class).setup().get();
        // Both of the page's requests are refused; one log-in screen opens.
        TestBackend.await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        Intent toLogin = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(5, toLogin.getIntExtra("targetActivity", 0));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(SharedPrefUtils.getString("username", null));
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife takes clicks again only once the main looper has run its re-enable post.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void logIn(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }
}
