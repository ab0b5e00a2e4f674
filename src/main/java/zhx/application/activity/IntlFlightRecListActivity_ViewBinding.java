/*
 * Finds each required view of an international flight recommendation list screen by resource id,
 * casts it to the expected widget type and stores it on a field of the target activity. Clickable
 * views also get a debouncing click listener that calls a no-argument method on the target, such
 * as pre, next, reChoose, back or home. Each view that receives a listener is also kept in a
 * private field, so that unbind can detach its listener later. unbind clears the target's fields
 * and those listeners and drops the target, so a second call throws.
 */
package zhx.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arjinmc.libdatescroller.DateScroller;

import zhx.application.R;

public class IntlFlightRecListActivity_ViewBinding<T extends IntlFlightRecListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, and unbind uses that to detect a repeated
   * call.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can remove each click listener; they are filled
   * in the constructor at the moment the listener is attached.
   */
  private View view2131297444;

  private View view2131297439;

  private View view2131297443;

  private View view2131297446;

  private View view2131297131;

  private View view2131296796;

  private View view2131296797;

  @UiThread
  public IntlFlightRecListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flight_price_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View and then cast, because the same view is both stored in a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'pre'");
    target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
    view2131297444 = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a quick double tap calls pre() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCurrent, "field 'tvCurrent' and method 'current'");
    target.tvCurrent = Utils.castView(view, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.current();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.ll_trip = Utils.findRequiredViewAsType(source, R.id.ll_trip, "field 'll_trip'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReChoose, "field 'tvReChoose' and method 'reChoose'");
    target.tvReChoose = Utils.castView(view, R.id.tvReChoose, "field 'tvReChoose'", TextView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reChoose();
      }
    });
    target.tvTripDetail = Utils.findRequiredViewAsType(source, R.id.tvTripDetail, "field 'tvTripDetail'", TextView.class);
    target.rvRecFlight = Utils.findRequiredViewAsType(source, R.id.rvRecFlight, "field 'rvRecFlight'", RecyclerView.class);
    target.ll_choose_date = Utils.findRequiredViewAsType(source, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
    target.ll_order_query_error = Utils.findRequiredViewAsType(source, R.id.ll_order_query_error, "field 'll_order_query_error'", LinearLayout.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.chooseDateLayout = Utils.findRequiredViewAsType(source, R.id.choose_date_layout, "field 'chooseDateLayout'", LinearLayout.class);
    target.dateScroller = Utils.findRequiredViewAsType(source, R.id.dateScroller, "field 'dateScroller'", DateScroller.class);
    // The more-dates layout calls current(), the same method as tvCurrent, so both controls lead
    // to the same action.
    view = Utils.findRequiredView(source, R.id.more_date_layout, "field 'moreDateLayout' and method 'current'");
    target.moreDateLayout = Utils.castView(view, R.id.more_date_layout, "field 'moreDateLayout'", LinearLayout.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.current();
      }
    });
    // The back and home images get only a listener; no target field is set for them, so unbind
    // nulls no field for them either.
    view = Utils.findRequiredView(source, R.id.im_title_back, "method 'back'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "method 'home'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared once; calling unbind again after target was nulled fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once its layout is gone.
    target.tvTitle = null;
    target.tvPre = null;
    target.tvCurrent = null;
    target.tvNext = null;
    target.ll_trip = null;
    target.tvTip = null;
    target.tvReChoose = null;
    target.tvTripDetail = null;
    target.rvRecFlight = null;
    target.ll_choose_date = null;
    target.ll_order_query_error = null;
    target.empty_text = null;
    target.ivNoData = null;
    target.chooseDateLayout = null;
    target.dateScroller = null;
    target.moreDateLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would keep it reachable through the view.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;

    // Clearing target makes the guard above reject a second unbind.
    this.target = null;
  }
}
