/*
 * Finds the category rows, their icons, the back image and the header layout of the message center
 * screen, and stores them on the activity's fields. The back image and the three category rows
 * each get a debouncing listener that passes the clicked view to the activity's single onClick.
 * The activity then chooses its action by the view's id. unbind nulls the fields, removes those
 * four listeners and drops the target, so it can run only once.
 */
package zhx.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MessageCenter_ViewBinding<T extends MessageCenter> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private view field keeps one view that has a listener, so unbind can detach it.
   */
  private View view2131296796;

  private View view2131296765;

  private View view2131296889;

  private View view2131296772;

  @UiThread
  public MessageCenter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All four listeners forward the clicked view itself, so onClick can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
    target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gonggaoImg = Utils.findRequiredViewAsType(source, R.id.gonggao_img, "field 'gonggaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gonggao, "field 'gonggao' and method 'onClick'");
    target.gonggao = Utils.castView(view, R.id.gonggao, "field 'gonggao'", RelativeLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kepiaoImg = Utils.findRequiredViewAsType(source, R.id.kepiao_img, "field 'kepiaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kepiao, "field 'kepiao' and method 'onClick'");
    target.kepiao = Utils.castView(view, R.id.kepiao, "field 'kepiao'", RelativeLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hangbanImg = Utils.findRequiredViewAsType(source, R.id.hangban_img, "field 'hangbanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hangban, "field 'hangban' and method 'onClick'");
    target.hangban = Utils.castView(view, R.id.hangban, "field 'hangban'", RelativeLayout.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header layout is bound only as a field and has no listener.
    target.llEditpassword = Utils.findRequiredViewAsType(source, R.id.ll_editpassword, "field 'llEditpassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imTitleBack = null;
    target.gonggaoImg = null;
    target.gonggao = null;
    target.kepiaoImg = null;
    target.kepiao = null;
    target.hangbanImg = null;
    target.hangban = null;
    target.llEditpassword = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;

    // From here on the guard at the top rejects any further unbind.
    this.target = null;
  }
}
