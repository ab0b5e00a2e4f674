/*
 * Connects a DialogFingerSetFragment to its inflated layout. The constructor finds the title and
 * gesture views, stores them in the fragment, and routes taps on the gesture and cancel views to
 * the fragment's onClick. unbind removes both listeners, clears the fields and throws if called
 * twice. A missing id fails at binding time with an error naming the field or method.
 */
package zhx.application.dialogfragment.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class DialogFingerSetFragment_ViewBinding<T extends DialogFingerSetFragment> implements Unbinder {
  protected T target;

  private View lockGestureView;

  /**
   * The fragment has no field for the cancel view, so it is kept only here, letting unbind clear
   * its listener.
   */
  private View cancelView;

  @UiThread
  public DialogFingerSetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lock_gesture, "field 'tv_lock_gesture' and method 'onClick'");
    target.tv_lock_gesture = Utils.castView(view, R.id.tv_lock_gesture, "field 'tv_lock_gesture'", TextView.class);
    lockGestureView = view;
    // The debouncing listener drops rapid repeated taps on the gesture view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is wired for cancel, since the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    target.tv_lock_gesture = null;

    lockGestureView.setOnClickListener(null);
    lockGestureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
