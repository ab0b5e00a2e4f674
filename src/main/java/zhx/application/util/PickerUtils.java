/*
 * Both pickers open a dialog and write back only when the user chooses; dismissing the dialog
 * leaves the text as it was.
 */
package zhx.application.util;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The pickers of the flight search forms: each sets what the user picks as the view's text.
 */
public class PickerUtils {

    /**
     * Lists the string-array's items under the view's hint; the one tapped becomes the view's text.
     */
    public static void pickItem(final TextView target, int arrayId) {
        // Resolved once and captured, so the tapped index maps onto the same array the dialog
        // shows.
        final String[] items = target.getResources().getStringArray(arrayId);
        new AlertDialog.Builder(target.getContext())
                .setTitle(target.getHint())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(items[which]);
                    }
                })
                .show();
    }

    /**
     * Sets the day picked, as yyyy-MM-dd, as the view's text.
     */
    public static void pickDate(final TextView target) {
        // The picker opens on today's date in the device's calendar.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(target.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // DatePicker months count from 0, hence month + 1, so month 0 and day 7 give
                // -01-07; Locale.US keeps the digits ASCII.
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
