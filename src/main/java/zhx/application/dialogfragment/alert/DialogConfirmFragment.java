/*
 * Shows a two-button confirm/cancel dialog built from a DialogInfoModel. newConfirmFragment
 * applies the model's cancel flag directly to the fragment, stores the model in the arguments
 * bundle, attaches the callback and shows the fragment. initEventAndData then reads the model back
 * to set the title, message, button labels and an optional confirm colour. Either button calls the
 * matching callback method, if a callback is set, and then dismisses.
 */
package zhx.application.dialogfragment.alert;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.R;
import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.view.dialog.DialogTextView;

public class DialogConfirmFragment extends BaseDialogFragment {

    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    /**
     * May be null: the factory passes the caller's argument through unchecked, and onClick allows
     * for null.
     */
    private DialogConfirmInterface mDialogConfirmInterface;

    public static final String KEY_DIALOG_SHOW_INFO = "dialogInfoModel";

    public interface DialogConfirmInterface{
        void confirm();
        void cancel();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_confirm_cancel;
    }

    @Override
    protected void initEventAndData() {
        dialogRatio = 0.75;
        Bundle bundle = getArguments();
        // Needs arguments holding a model, as newConfirmFragment provides; without them the
        // following lines throw a NullPointerException.
        DialogInfoModel infoModel = (DialogInfoModel) bundle.getSerializable(KEY_DIALOG_SHOW_INFO);
        String titleStr = infoModel.title;
        String confirmStr = infoModel.confirmString;
        String cancelStr = infoModel.cancelString;
        int confirmColorId = infoModel.confirmColorId;

        if (!TextUtils.isEmpty(titleStr)) {
            tv_info_title.setText(titleStr);
            tv_info_title.setVisibility(View.VISIBLE);
        }
        // Unlike the alert dialog, content is always set as plain text, with no HTML option.
        tv_msginfo.setText(infoModel.content);
        if (!TextUtils.isEmpty(confirmStr)) {
            tv_confirm.setText(confirmStr);
        }

        // A colour resource id of zero or below keeps the layout's colour; a positive id is
        // resolved through mActivity.
        if (confirmColorId>0) {
            tv_confirm.setTextColor(ContextCompat.getColor(mActivity,confirmColorId));
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            tv_cancle.setText(cancelStr);
        }
    }

    public static void newConfirmFragment(AppCompatActivity mActivity, DialogInfoModel infoModel, DialogConfirmInterface confirmInterface){
        DialogConfirmFragment confirmFragment = new DialogConfirmFragment();
        // Cancelability is set directly on the fragment, so the bundle built below has no
        // cancelable entry.
        confirmFragment.setCancelable(infoModel.isCancel);
        Bundle bundle = confirmFragment.getArgumentBundle(infoModel);
        confirmFragment.setArguments(bundle);
        confirmFragment.setDialogConfirmInterface(confirmInterface);
        confirmFragment.showFragment(mActivity, DialogConfirmFragment.class.getSimpleName());
    }

    private Bundle getArgumentBundle(DialogInfoModel infoModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DIALOG_SHOW_INFO, infoModel);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean("touch_outside", infoModel.isTouchSide );
        return bundle;
    }

    /**
     * Both buttons share this handler. Each branch notifies first and dismisses afterwards, so the
     * dialog still closes when the callback is null.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_confirm:
                if (mDialogConfirmInterface!=null) {
                    mDialogConfirmInterface.confirm();
                }
                dismiss();
                break;
            case R.id.tv_cancle:
                if (mDialogConfirmInterface!=null) {
                    mDialogConfirmInterface.cancel();
                }
                dismiss();
                break;
        }
    }

    public void setDialogConfirmInterface(DialogConfirmInterface mDialogConfirmInterface) {
        this.mDialogConfirmInterface = mDialogConfirmInterface;
    }

}
