/*
 * Shows short toasts; the overload without a Context uses the application's, so it works where no
 * activity is at hand.
 */
package zhx.application.util;

import android.content.Context;
import android.widget.Toast;

import zhx.application.MyApplication;

public class ToastUtil {

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        showShort(MyApplication.getContext(), text);
    }
}
