/*
 * Inflates view_ticket_qry into itself, binds the fields with ButterKnife and loads the stored
 * history into a RecyclerView. onClick routes each tap: the trip type toggles the return date, the
 * exchange icon swaps the cities, and the other fields open PickerUtils dialogs that write into
 * them. queryFlight() checks the form in order, starts IntlFlightRecListActivity with the values
 * as extras, then updates the history list it shares with the adapter and saves it as JSON.
 */
package zhx.application.view.ticket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.IntlFlightRecListActivity;
import zhx.application.adapter.QueryHistoryAdapter;
import zhx.application.util.PickerUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * The flight ticket query form of the home screen: one way or round trip, departure and
 * destination, dates and airline. A query opens the flight list and puts its route at the top of
 * the query history.
 */
public class TicketQryView extends LinearLayout {

    /**
     * The query history, a JSON list of routes, newest first.
     */
    private static final String HISTORY_KEY = "ticket_query_history";

    @BindView(R.id.rg_go_and_back)
    RadioGroup rg_go_and_back;
    @BindView(R.id.btn_one_way)
    RadioButton btn_one_way;
    @BindView(R.id.btn_go_and_back)
    RadioButton btn_go_and_back;
    @BindView(R.id.iv_exchange)
    ImageView iv_exchange;
    @BindView(R.id.tv_departure_site)
    TextView tv_departure_site;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_departure_date)
    TextView tv_departure_date;
    @BindView(R.id.tv_return_date)
    TextView tv_return_date;
    @BindView(R.id.tv_airline_company)
    TextView tv_airline_company;
    @BindView(R.id.btn_query_flight)
    TextView btn_query_flight;
    @BindView(R.id.recycleview_history)
    RecyclerView recycleview_history;

    /**
     * Shared with the QueryHistoryAdapter, so it is changed in place and never reassigned after
     * the constructor; a new list would leave the adapter showing the old one.
     */
    private List<String> history;

    public TicketQryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as root adds the layout's views as children, which must happen
        // before ButterKnife.bind can find them.
        inflate(context, R.layout.view_ticket_qry, this);
        ButterKnife.bind(this);
        String json = SharedPrefUtils.getString(context, HISTORY_KEY, null);
        history = new ArrayList<>();
        if (json != null) {
            // A TypeToken keeps the List<String> element type that Gson needs; with no stored
            // JSON, the empty list made above stays.
            history = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        recycleview_history.setLayoutManager(new LinearLayoutManager(context));
        recycleview_history.setAdapter(new QueryHistoryAdapter(history));
    }

    @OnClick({R.id.btn_one_way, R.id.btn_go_and_back, R.id.iv_exchange, R.id.tv_departure_site, R.id.tv_destination,
            R.id.tv_departure_date, R.id.tv_return_date, R.id.tv_airline_company, R.id.btn_query_flight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_one_way:
                // GONE also removes the return date from layout; its text stays, and queryFlight
                // ignores it while btn_go_and_back is unchecked.
                tv_return_date.setVisibility(GONE);
                break;
            case R.id.btn_go_and_back:
                tv_return_date.setVisibility(VISIBLE);
                break;
            case R.id.iv_exchange:
                // Swaps the texts through a copy of the departure, so an empty field is swapped
                // too.
                String departure = tv_departure_site.getText().toString();
                tv_departure_site.setText(tv_destination.getText().toString());
                tv_destination.setText(departure);
                break;
            case R.id.tv_departure_site:
            case R.id.tv_destination:
                // Both cities pick from the same city_list array, each titled by its own view's
                // hint.
                PickerUtils.pickItem((TextView) view, R.array.city_list);
                break;
            case R.id.tv_airline_company:
                PickerUtils.pickItem((TextView) view, R.array.airline_list);
                break;
            case R.id.tv_departure_date:
            case R.id.tv_return_date:
                PickerUtils.pickDate((TextView) view);
                break;
            case R.id.btn_query_flight:
                queryFlight();
                break;
        }
    }

    private void queryFlight() {
        String departure = tv_departure_site.getText().toString();
        String destination = tv_destination.getText().toString();
        String date = tv_departure_date.getText().toString();
        String returnDate = tv_return_date.getText().toString();
        boolean roundTrip = btn_go_and_back.isChecked();
        // The checks run in form order and stop at the first gap, so only one toast shows.
        if (TextUtils.isEmpty(departure)) {
            ToastUtil.showShort(getContext(), "请选择出发城市");
            return;
        }
        if (TextUtils.isEmpty(destination)) {
            ToastUtil.showShort(getContext(), "请选择到达城市");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showShort(getContext(), "请选择出发日期");
            return;
        }
        // The return date is required only for a round trip; a one-way query ignores whatever it
        // holds.
        if (roundTrip && TextUtils.isEmpty(returnDate)) {
            ToastUtil.showShort(getContext(), "请选择返程日期");
            return;
        }
        Intent intent = new Intent(getContext(), IntlFlightRecListActivity.class);
        intent.putExtra("org", departure);
        intent.putExtra("dst", destination);
        intent.putExtra("date", date);
        if (roundTrip) {
            intent.putExtra("backDate", returnDate);
        }
        // No airline, or 不限, lists every airline's flights.
        String airline = tv_airline_company.getText().toString();
        if (!TextUtils.isEmpty(airline) && !"不限".equals(airline)) {
            intent.putExtra("airline", airline);
        }
        getContext().startActivity(intent);

        // A route queried again moves to the top.
        String route = departure + " - " + destination;
        // Removing by value drops the earlier copy: history [B, A] with route A becomes [A, B]
        // rather than [A, B, A].
        history.remove(route);
        history.add(0, route);
        // Saved as a JSON array so the constructor can rebuild the same list; the adapter is then
        // told that the whole data set changed.
        SharedPrefUtils.putString(getContext(), HISTORY_KEY, new Gson().toJson(history));
        recycleview_history.getAdapter().notifyDataSetChanged();
    }
}
