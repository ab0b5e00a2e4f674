/*
 * Binds the views of a TicketQryView from a root view, filling eleven fields. Nine of those views
 * also get a debounced click listener that forwards the clicked view to target.onClick. The
 * clickable views are kept in private fields so unbind can detach their listeners after nulling
 * the target's fields. Unbind works once; it drops the target, and a second call throws.
 */
package zhx.application.view.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class TicketQryView_ViewBinding<T extends TicketQryView> implements Unbinder {
	protected T target;

	/**
	 * These hold the same view objects that received listeners, kept as plain View references only
	 * so unbind can remove those listeners.
	 */
	private View oneWayClickView;
	private View goAndBackClickView;
	private View exchangeClickView;
	private View departureSiteClickView;
	private View destinationClickView;
	private View departureDateClickView;
	private View returnDateClickView;
	private View airlineCompanyClickView;
	private View queryFlightClickView;

	@UiThread
	public TicketQryView_ViewBinding(final T target, View source) {
		this.target = target;

		target.rg_go_and_back = Utils.findRequiredViewAsType(source, R.id.rg_go_and_back, "field 'rg_go_and_back'", RadioGroup.class);

		// The view is looked up once as a plain View so the same object gets both the typed field
		// and the listener. The description names both field and method, so a failed lookup
		// reports both.
		View oneWayView = Utils.findRequiredView(source, R.id.btn_one_way, "field 'btn_one_way' and method 'onClick'");
		// castView fails with an exception naming the field when the view is not a RadioButton.
		target.btn_one_way = Utils.castView(oneWayView, R.id.btn_one_way, "field 'btn_one_way'", RadioButton.class);
		oneWayClickView = oneWayView;
		// ButterKnife's DebouncingOnClickListener drops a click that arrives after another
		// debounced click until the main thread re-enables clicks, so a quick double tap reaches
		// onClick once.
		oneWayView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All nine listeners call the same onClick, which has to tell the views apart by
				// the View passed in, for example by its id.
				target.onClick(v);
			}
		});

		View goAndBackView = Utils.findRequiredView(source, R.id.btn_go_and_back, "field 'btn_go_and_back' and method 'onClick'");
		target.btn_go_and_back = Utils.castView(goAndBackView, R.id.btn_go_and_back, "field 'btn_go_and_back'", RadioButton.class);
		goAndBackClickView = goAndBackView;
		goAndBackView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View exchangeView = Utils.findRequiredView(source, R.id.iv_exchange, "field 'iv_exchange' and method 'onClick'");
		target.iv_exchange = Utils.castView(exchangeView, R.id.iv_exchange, "field 'iv_exchange'", ImageView.class);
		exchangeClickView = exchangeView;
		exchangeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View departureSiteView = Utils.findRequiredView(source, R.id.tv_departure_site, "field 'tv_departure_site' and method 'onClick'");
		target.tv_departure_site = Utils.castView(departureSiteView, R.id.tv_departure_site, "field 'tv_departure_site'", TextView.class);
		departureSiteClickView = departureSiteView;
		departureSiteView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View destinationView = Utils.findRequiredView(source, R.id.tv_destination, "field 'tv_destination' and method 'onClick'");
		target.tv_destination = Utils.castView(destinationView, R.id.tv_destination, "field 'tv_destination'", TextView.class);
		destinationClickView = destinationView;
		destinationView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View departureDateView = Utils.findRequiredView(source, R.id.tv_departure_date, "field 'tv_departure_date' and method 'onClick'");
		target.tv_departure_date = Utils.castView(departureDateView, R.id.tv_departure_date, "field 'tv_departure_date'", TextView.class);
		departureDateClickView = departureDateView;
		departureDateView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View returnDateView = Utils.findRequiredView(source, R.id.tv_return_date, "field 'tv_return_date' and method 'onClick'");
		target.tv_return_date = Utils.castView(returnDateView, R.id.tv_return_date, "field 'tv_return_date'", TextView.class);
		returnDateClickView = returnDateView;
		returnDateView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View airlineCompanyView = Utils.findRequiredView(source, R.id.tv_airline_company, "field 'tv_airline_company' and method 'onClick'");
		target.tv_airline_company = Utils.castView(airlineCompanyView, R.id.tv_airline_company, "field 'tv_airline_company'", TextView.class);
		airlineCompanyClickView = airlineCompanyView;
		airlineCompanyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View queryFlightView = Utils.findRequiredView(source, R.id.btn_query_flight, "field 'btn_query_flight' and method 'onClick'");
		// castView accepts any view that is a TextView or a subclass of one, so a Button in the
		// layout also fits this field.
		target.btn_query_flight = Utils.castView(queryFlightView, R.id.btn_query_flight, "field 'btn_query_flight'", TextView.class);
		queryFlightClickView = queryFlightView;
		queryFlightView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// recycleview_history and rg_go_and_back get no listener, so they have no stored view
		// field and unbind only nulls them on the target.
		target.recycleview_history = Utils.findRequiredViewAsType(source, R.id.recycleview_history, "field 'recycleview_history'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, and this guard makes the second call fail
		// instead of touching cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rg_go_and_back = null;
		target.btn_one_way = null;
		target.btn_go_and_back = null;
		target.iv_exchange = null;
		target.tv_departure_site = null;
		target.tv_destination = null;
		target.tv_departure_date = null;
		target.tv_return_date = null;
		target.tv_airline_company = null;
		target.btn_query_flight = null;
		target.recycleview_history = null;

		// Removing the listeners stops the views from holding anonymous objects that reference the
		// target; nulling the fields afterwards lets the binding release the views.
		oneWayClickView.setOnClickListener(null);
		oneWayClickView = null;
		goAndBackClickView.setOnClickListener(null);
		goAndBackClickView = null;
		exchangeClickView.setOnClickListener(null);
		exchangeClickView = null;
		departureSiteClickView.setOnClickListener(null);
		departureSiteClickView = null;
		destinationClickView.setOnClickListener(null);
		destinationClickView = null;
		departureDateClickView.setOnClickListener(null);
		departureDateClickView = null;
		returnDateClickView.setOnClickListener(null);
		returnDateClickView = null;
		airlineCompanyClickView.setOnClickListener(null);
		airlineCompanyClickView = null;
		queryFlightClickView.setOnClickListener(null);
		queryFlightClickView = null;

		// Cleared last, so the guard above catches any later call.
		this.target = null;
	}
}
