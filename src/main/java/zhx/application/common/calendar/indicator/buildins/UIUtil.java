/*
 * Adds 0.5 before the int cast to round, e.g. 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
 */
package zhx.application.common.calendar.indicator.buildins;

import android.content.Context;

public class UIUtil {

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, double dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5);
    }
}
