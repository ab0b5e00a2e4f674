/*
 * Declares only the two standard constructors, so it can be made in code or inflated from XML; it
 * adds no behaviour to TextView.
 */
package zhx.application.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The message text of the alert and confirm dialogs.
 */
public class DialogTextView extends TextView {

    public DialogTextView(Context context) {
        super(context);
    }

    public DialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
