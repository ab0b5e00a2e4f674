/*
 * Shows a one-button alert dialog described by a DialogInfoModel. newAlertFragment packs the model
 * and its display flags into the arguments bundle, attaches an optional callback and shows the
 * fragment. When the base class later calls initEventAndData, the model is read back from the
 * bundle to fill the title, message and button. Tapping the confirm button calls the callback, if
 * any, and then dismisses the dialog.
 */
package zhx.application.dialogfragment.alert;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.R;
import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.view.dialog.DialogTextView;

public class DialogAlertFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener{

    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Null unless set through newAlertFragment or the setter; onClick checks for null, so an alert
     * without a callback just dismisses.
     */
    private DialogAlertInterface mDialogAlertInterface;

    /**
     * Bundle key under which the serialized DialogInfoModel travels from newAlertFragment to
     * initEventAndData.
     */
    public static final String KEY_DIALOG_SHOW_INFO = "dialogInfoModel";


    public interface DialogAlertInterface{
        void confirm();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    protected void initEventAndData() {
        dialogRatio = 0.8;
        Bundle bundle = getArguments();
        // Needs arguments holding a model, as newAlertFragment provides; a fragment created
        // without them has no bundle or model here, and the following lines throw a
        // NullPointerException.
        DialogInfoModel infoModel = (DialogInfoModel) bundle.getSerializable(KEY_DIALOG_SHOW_INFO);
        boolean isShowHtml = infoModel.isShowHtml;
        String titleStr = infoModel.title;
        String confirmStr = infoModel.confirmString;
        int gravity = infoModel.gravity;
        // Zero means no gravity was chosen, so the title keeps the layout's gravity; any other
        // value, such as Gravity.CENTER, replaces it.
        if (gravity!=0){
            tv_info_title.setGravity(gravity);
        }

        // A null or empty title leaves the title view's text and visibility as the layout defines
        // them.
        if (!TextUtils.isEmpty(titleStr)) {
            tv_info_title.setText(titleStr);
            tv_info_title.setVisibility(View.VISIBLE);
        }

        // With isShowHtml the content is parsed as HTML, so a tag such as <b> renders as bold
        // instead of showing as text.
        if (isShowHtml) {
            tv_msginfo.setText(Html.fromHtml(infoModel.content));
        } else {
            tv_msginfo.setText(infoModel.content);
        }

        // A null or empty label keeps the layout's default button text.
        if (!TextUtils.isEmpty(confirmStr)) {
            tv_confirm.setText(confirmStr);
        }
    }


    /**
     * 弹窗出现入口方法
     * @param mActivity
     * @param infoModel
     * @param dialogAlertInterface
     */
    public static void newAlertFragment(AppCompatActivity mActivity, DialogInfoModel infoModel, DialogAlertInterface dialogAlertInterface){
        // The callback is held only in an instance field, not in the bundle, so a fragment
        // recreated by the system has no callback.
        DialogAlertFragment dialogAlertFragment = new DialogAlertFragment();
        Bundle bundle = dialogAlertFragment.getArgumentBundle(infoModel);
        dialogAlertFragment.setArguments(bundle);
        if (dialogAlertInterface!=null) {
            dialogAlertFragment.setDialogAlertInterface(dialogAlertInterface);
        }
        // The class's simple name serves as the fragment tag.
        dialogAlertFragment.showFragment(mActivity, DialogAlertFragment.class.getSimpleName());
    }

    /**
     * 获取显示所需参数
     * @param infoModel
     * @return
     */
    private Bundle getArgumentBundle(DialogInfoModel infoModel){
        // Besides the model, the bundle carries style, touch_outside and cancelable entries copied
        // from the model; initEventAndData reads only the model key. infoModel must not be null,
        // because its flags are read directly.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DIALOG_SHOW_INFO, infoModel);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean("touch_outside", infoModel.isTouchSide);
        //是否可以取消
        bundle.putBoolean("cancelable", infoModel.isCancel);

        return bundle;
    }

    /**
     * 点击弹窗中的事件
     * @param view
     */
    @OnClick(R.id.tv_confirm)
    public void onClick(View view){
        // Only the confirm id is bound to this handler; the callback runs before dismiss, so the
        // caller acts while the dialog is still showing.
        switch (view.getId()){
            case R.id.tv_confirm:
                if (mDialogAlertInterface!=null) {
                    mDialogAlertInterface.confirm();
                }
                dismiss();
                break;
        }
    }


    public void setDialogAlertInterface(DialogAlertInterface mDialogAlertInterface) {
        this.mDialogAlertInterface = mDialogAlertInterface;
    }
}
