/*
 * Connects a DialogConfirmFragment to its inflated layout. The constructor finds the title,
 * message, confirm and cancel views by id, fills the matching fields, and sends taps on both
 * buttons to the fragment's single onClick, which tells them apart by view id. unbind clears every
 * field and listener and throws if called twice. A layout missing any of these ids fails at
 * binding time with an error naming the field and method.
 */
package zhx.application.dialogfragment.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.dialog.DialogTextView;

public class DialogConfirmFragment_ViewBinding<T extends DialogConfirmFragment> implements Unbinder {
  protected T target;

  /**
   * Both button views are held here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View tvConfirmView;

  private View tvCancleView;

  @UiThread
  public DialogConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeated taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    // Uses the same handler as confirm; the view id decides which callback method runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_info_title = null;
    target.tv_msginfo = null;
    target.tv_confirm = null;
    target.tv_cancle = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;

    this.target = null;
  }
}
