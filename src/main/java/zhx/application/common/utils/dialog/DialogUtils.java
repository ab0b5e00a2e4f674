/*
 * Gives callers one entry point for the alert; showing it is left entirely to
 * DialogAlertFragment.newAlertFragment with the same three arguments.
 */
package zhx.application.common.utils.dialog;

import android.support.v7.app.AppCompatActivity;

import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.dialogfragment.alert.DialogAlertFragment;

public class DialogUtils {

    /**
     * Shows the one-button alert; the listener may be null.
     */
    public static void showDialogAlert(AppCompatActivity activity, DialogInfoModel infoModel, DialogAlertFragment.DialogAlertInterface alertInterface) {
        DialogAlertFragment.newAlertFragment(activity, infoModel, alertInterface);
    }
}
