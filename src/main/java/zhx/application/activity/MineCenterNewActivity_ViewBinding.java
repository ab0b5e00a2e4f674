/*
 * Connects the views of MineCenterNewActivity to its fields and click handler. The constructor
 * finds each required view in source and assigns it to the matching annotated field. Each
 * clickable view gets a debouncing listener that calls target.onClick, and that view is kept in a
 * field of this class. unbind reverses the work: it nulls the target's view fields, detaches the
 * listeners, drops the kept views and clears target. It must run at most once after the
 * constructor; a second call throws IllegalStateException.
 */
package zhx.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

/**
 * T lets the same binding serve MineCenterNewActivity or any subclass of it.
 */
public class MineCenterNewActivity_ViewBinding<T extends MineCenterNewActivity> implements Unbinder {
  /**
   * Also acts as the bound/unbound marker: unbind checks it for null and clears it.
   */
  protected T target;

  /**
   * Fifteen fields like this one hold each view that got a click listener, so unbind can remove
   * exactly those listeners.
   */
  private View view2131297602;

  private View view2131297127;

  private View view2131297125;

  private View view2131297124;

  private View view2131297129;

  private View view2131297128;

  private View view2131297126;

  private View view2131297123;

  private View view2131297121;

  private View view2131297120;

  private View view2131297122;

  private View view2131297027;

  private View view2131297161;

  private View view2131297160;

  private View view2131297159;

  @UiThread
  public MineCenterNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view has the field's type, here ImageView.
    view = Utils.findRequiredView(source, R.id.tv_message_new, "field 'imMessage' and method 'onClick'");
    target.imMessage = Utils.castView(view, R.id.tv_message_new, "field 'imMessage'", ImageView.class);
    view2131297602 = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only. Without a listener, no view is kept for unbind.
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    // The same find, cast, keep and listen sequence repeats for each clickable row. Every listener
    // forwards to the single onClick switch.
    view = Utils.findRequiredView(source, R.id.mine_person_info, "field 'lyPersonInfo' and method 'onClick'");
    target.lyPersonInfo = Utils.castView(view, R.id.mine_person_info, "field 'lyPersonInfo'", LinearLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_info, "field 'lyOrderInfo' and method 'onClick'");
    target.lyOrderInfo = Utils.castView(view, R.id.mine_order_info, "field 'lyOrderInfo'", LinearLayout.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_eval, "field 'lyMyEval' and method 'onClick'");
    target.lyMyEval = Utils.castView(view, R.id.mine_my_eval, "field 'lyMyEval'", LinearLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upset, "field 'lyUpset' and method 'onClick'");
    target.lyUpset = Utils.castView(view, R.id.mine_upset, "field 'lyUpset'", LinearLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_supplier, "field 'lySupplier' and method 'onClick'");
    target.lySupplier = Utils.castView(view, R.id.mine_supplier, "field 'lySupplier'", LinearLayout.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_person, "field 'lyPerson' and method 'onClick'");
    target.lyPerson = Utils.castView(view, R.id.mine_person, "field 'lyPerson'", LinearLayout.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linkman, "field 'lyLinkman' and method 'onClick'");
    target.lyLinkman = Utils.castView(view, R.id.mine_linkman, "field 'lyLinkman'", LinearLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address, "field 'lyAddress' and method 'onClick'");
    target.lyAddress = Utils.castView(view, R.id.mine_address, "field 'lyAddress'", LinearLayout.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'lyAbout' and method 'onClick'");
    target.lyAbout = Utils.castView(view, R.id.mine_about, "field 'lyAbout'", LinearLayout.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit row gets a field because onResume changes its visibility.
    view = Utils.findRequiredView(source, R.id.mine_exit, "field 'lyExit' and method 'onClick'");
    target.lyExit = Utils.castView(view, R.id.mine_exit, "field 'lyExit'", LinearLayout.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The safety row needs both its field and the click forwarding.
    view = Utils.findRequiredView(source, R.id.ll_safe_layout, "field 'll_safe_layout' and method 'onClick'");
    target.ll_safe_layout = Utils.castView(view, R.id.ll_safe_layout, "field 'll_safe_layout'", LinearLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three order rows are bound for clicks only, so the kept view is the only reference to
    // each of them.
    view = Utils.findRequiredView(source, R.id.order_to_pay_layout, "method 'onClick'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_processing_layout, "method 'onClick'");
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_fly_layout, "method 'onClick'");
    view2131297159 = view;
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
    // A second call fails fast instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so code that uses them, such as
    // getUserInfo, must not run after unbind.
    target.imMessage = null;
    target.tvPhoneText = null;
    target.lyPersonInfo = null;
    target.lyOrderInfo = null;
    target.lyMyEval = null;
    target.lyUpset = null;
    target.lySupplier = null;
    target.lyPerson = null;
    target.lyLinkman = null;
    target.lyAddress = null;
    target.lyAbout = null;
    target.lyExit = null;
    target.ll_safe_layout = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the target.
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
