/*
 * Connects a DialogAlertFragment to its inflated layout. The constructor finds the title, message
 * and confirm views by id, stores them in the fragment's fields and routes confirm taps to the
 * fragment's onClick; unbind undoes all of this. Every lookup is required, so a layout missing any
 * of these ids fails at binding time with an error naming the field.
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

public class DialogAlertFragment_ViewBinding<T extends DialogAlertFragment> implements Unbinder {
  protected T target;

  /**
   * Held here so unbind can detach the listener after the fragment's field has been cleared.
   */
  private View tvConfirmView;

  @UiThread
  public DialogAlertFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call confirm
    // twice.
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_info_title = null;
    target.tv_msginfo = null;
    target.tv_confirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
