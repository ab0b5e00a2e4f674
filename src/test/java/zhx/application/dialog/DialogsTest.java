/*
 * Drives the app's dialogs inside a SafeSetActivity: the DialogUtils alert, the
 * DialogConfirmFragment confirm dialog and CustomDialog. Each test builds a DialogInfoModel, shows
 * the dialog, reads its views by id and clicks its buttons through the static helpers shown, text
 * and click, which FingerprintDialogTest also imports. Callbacks append to calls, so a test can
 * assert both which callbacks ran and in what order.
 */
package zhx.application.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.common.utils.dialog.DialogUtils;
import zhx.application.dialogfragment.alert.DialogConfirmFragment;
import zhx.application.view.CustomDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Built fresh in setUp for every test; it only hosts the dialogs and fragments.
     */
    private SafeSetActivity activity;
    /**
     * JUnit creates a new instance for each test, so this list always starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SafeSetActivity.class).setup().get();
    }

    /** Idles a second (the fingerprint start waits) and returns the latest dialog. */
    static Dialog shown() {
        // Advancing the clock, not just running pending tasks, lets delayed posts run.
        // getLatestDialog gives null when nothing was shown, and FingerprintDialogTest asserts on
        // that null.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        // Casts without checking, so an id that is missing or isn't a TextView fails the test with
        // an exception rather than an assertion.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Dialog dialog, int id) {
        // The idle after the click runs anything the listener posted, such as a dismissal, before
        // the caller checks isShowing.
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void alertShowsItsModelAndConfirmCallsBackThenCloses() {
        // The message holds HTML tags but isShowHtml is left unset, so the alert must show the
        // tags raw, as the assertion on tv_msginfo checks.
        DialogInfoModel model = new DialogInfoModel("<b>CA1501</b> 取消", true);
        model.title = "提示";
        model.confirmString = "知道了";
        // The gravity set on the model is applied to the title view and must come back unchanged
        // as the combined LEFT and CENTER_VERTICAL value.
        model.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        DialogUtils.showDialogAlert(activity, model, () -> calls.add("confirm"));
        Dialog dialog = shown();
        TextView title = dialog.findViewById(R.id.tv_info_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, title.getGravity());
        assertEquals("提示", text(dialog, R.id.tv_info_title));
        assertEquals("<b>CA1501</b> 取消", text(dialog, R.id.tv_msginfo));
        assertEquals("知道了", text(dialog, R.id.tv_confirm));
        // After the click the callback must have run exactly once and the dialog must be closed.
        click(dialog, R.id.tv_confirm);
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogCallsEachCallbackAndShowsConfirmColour() {
        DialogConfirmFragment.DialogConfirmInterface callback = new DialogConfirmFragment.DialogConfirmInterface() {
            public void confirm() { calls.add("confirm"); }
            public void cancel() { calls.add("cancel"); }
        };
        DialogInfoModel model = new DialogInfoModel("退出登录？", true);
        // confirmColorId is a colour resource id; the assertion below compares the confirm
        // button's resolved text colour with a fixed parsed colour.
        model.confirmColorId = R.color.colorAccent;
        model.cancelString = "再想想";
        DialogConfirmFragment.newConfirmFragment(activity, model, callback);
        Dialog dialog = shown();
        assertEquals("退出登录？", text(dialog, R.id.tv_msginfo));
        assertEquals("再想想", text(dialog, R.id.tv_cancle));
        assertEquals(Color.parseColor("#FF7043"), ((TextView) dialog.findViewById(R.id.tv_confirm)).getCurrentTextColor());
        // Cancel closes the first dialog. A second fragment is then shown with the same model and
        // callback, and its confirm closes it too. That leaves one entry per button, in click
        // order.
        click(dialog, R.id.tv_cancle);
        assertFalse(dialog.isShowing());
        DialogConfirmFragment.newConfirmFragment(activity, model, callback);
        // dialog is reassigned to the newly shown dialog, so the isShowing check below targets it
        // and not the one already closed.
        click(dialog = shown(), R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        assertEquals("[cancel, confirm]", calls.toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void customDialogShowsItsPartsAndCallsEachListener() {
        // Under the xhdpi qualifier the density is 2, so the 100 passed here comes out as the
        // 200-pixel content height asserted below; the value is scaled as dp.
        CustomDialog dialog = new CustomDialog(activity, View.VISIBLE, View.VISIBLE, 100, Gravity.RIGHT);
        dialog.setTitle("版本更新");
        dialog.setMessage("修复了已知问题");
        dialog.setImageId(android.R.drawable.ic_dialog_info);
        dialog.setLeftOnclickListener("更新", () -> calls.add("left"));
        dialog.setRightOnclickListener("以后", () -> calls.add("right"));
        dialog.show();
        TextView content = dialog.findViewById(R.id.content_text);
        // Checked right after show and before any idle, so the gravity must be applied
        // synchronously; the RIGHT given comes back combined with TOP.
        assertEquals(Gravity.RIGHT | Gravity.TOP, content.getGravity());
        // Texts, image and height are read only after this idle, so they may be applied by posted
        // work.
        ShadowLooper.idleMainLooper();
        assertEquals("版本更新", text(dialog, R.id.title_text));
        assertEquals("修复了已知问题", content.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content_image).getVisibility());
        assertEquals("更新", text(dialog, R.id.dialog_ok));
        assertEquals("以后", text(dialog, R.id.dialog_cancel));
        assertEquals(200, dialog.findViewById(R.id.rl_dialog_content).getLayoutParams().height);
        // Each button must call only its own listener, once, giving left then right.
        click(dialog, R.id.dialog_ok);
        click(dialog, R.id.dialog_cancel);
        assertEquals("[left, right]", calls.toString());
    }

    @Test
    public void cancelRulesFollowTheModel() {
        // With both model flags false, a back press must leave the alert showing, so the test
        // dismisses it itself before the next case.
        DialogUtils.showDialogAlert(activity, new DialogInfoModel("a", false, false), null);
        Dialog dialog = shown();
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // With both flags true, touch-outside cancelling is on and a back press closes the alert.
        DialogUtils.showDialogAlert(activity, new DialogInfoModel("b", true, true), null);
        dialog = shown();
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The confirm fragment built with false is neither cancelable outside nor by back. It is
        // checked with no idle after the back press.
        DialogConfirmFragment.newConfirmFragment(activity, new DialogInfoModel("c", false), null);
        dialog = shown();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void alertParsesHtmlWhenAsked() {
        DialogInfoModel model = new DialogInfoModel("<b>CA1501</b> 延误", true);
        model.isShowHtml = true;
        // With isShowHtml set the tags are parsed, so only the text outside the tags is shown; a
        // null callback is accepted when nothing needs to run on confirm.
        DialogUtils.showDialogAlert(activity, model, null);
        assertEquals("CA1501 延误", text(shown(), R.id.tv_msginfo));
    }
}
