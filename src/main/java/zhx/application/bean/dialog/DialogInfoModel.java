/*
 * Public fields, set after construction, carry the texts and flags to the dialogs; because the
 * model is Serializable, it can be put in a Bundle.
 */
package zhx.application.bean.dialog;

import java.io.Serializable;

/**
 * What the alert and confirm dialogs show. Empty strings and 0 mean "keep the layout's".
 */
public class DialogInfoModel implements Serializable {

    /**
     * Show content as HTML markup (alert only).
     */
    public boolean isShowHtml;
    /**
     * Both constructors leave this null, like the button labels below.
     */
    public String title;
    public String content;
    public String confirmString;
    public String cancelString;
    /**
     * The title's gravity, e.g. Gravity.LEFT.
     */
    public int gravity;
    /**
     * A color resource id for the confirm label (confirm dialog only).
     */
    public int confirmColorId;
    /**
     * A touch outside the dialog closes it, only while isCancel is true: a dialog that can't be
     * cancelled ignores outside touches.
     */
    public boolean isTouchSide;
    /**
     * The back key closes it.
     */
    public boolean isCancel;

    /**
     * isCancel: the back key closes it; isTouchSide: a touch outside closes it too (with isCancel).
     */
    public DialogInfoModel(String content, boolean isCancel, boolean isTouchSide) {
        // content is the only text either constructor sets; gravity and confirmColorId start at 0
        // and isShowHtml at false.
        this.content = content;
        this.isCancel = isCancel;
        this.isTouchSide = isTouchSide;
    }

    /**
     * isCancel: the back key closes it; a touch outside does not.
     */
    public DialogInfoModel(String content, boolean isCancel) {
        this(content, isCancel, false);
    }
}
