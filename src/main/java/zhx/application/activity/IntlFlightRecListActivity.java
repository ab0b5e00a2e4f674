/*
 * onCreate reads the route from the intent, parses the start day into the shared Calendar day and
 * runs the first query. Every day change (previous, next, or the picker) edits day in place and
 * calls queryFlight, which relabels the three day buttons, posts org, dst and that day as JSON,
 * and then either fills the adapter or shows the no-data panel. The airline filter is applied on
 * the client after the response arrives; the backend is never told about it.
 */
package zhx.application.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arjinmc.libdatescroller.DateScroller;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.FlightListAdapter;
import zhx.application.bean.flight.FlightInfo;
import zhx.application.bean.flight.FlightListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;

/**
 * The flights of one route and day from the backend, by the extras "org", "dst", "date"
 * (yyyy-MM-dd), and the optional "backDate" and "airline" (only that airline's flights). The day
 * can move back, forward, or to any other day.
 */
public class IntlFlightRecListActivity extends BaseActivity {

    @BindView(R.id.tv_flight_price_title)
    TextView tvTitle;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ll_trip)
    RelativeLayout ll_trip;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvReChoose)
    TextView tvReChoose;
    @BindView(R.id.tvTripDetail)
    TextView tvTripDetail;
    @BindView(R.id.rvRecFlight)
    RecyclerView rvRecFlight;
    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.ll_order_query_error)
    LinearLayout ll_order_query_error;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.choose_date_layout)
    LinearLayout chooseDateLayout;
    @BindView(R.id.dateScroller)
    DateScroller dateScroller;
    @BindView(R.id.more_date_layout)
    LinearLayout moreDateLayout;

    /**
     * Locale.US keeps digits and separators fixed whatever the device language; the same format
     * parses the incoming date and writes every date sent or shown.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The day shown.
     */
    private final Calendar day = Calendar.getInstance();
    private String org;
    private String dst;
    /**
     * Null when the extra is absent, which lets every flight through.
     */
    private String airline;
    private FlightListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intl_flight_rec_list);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_title));
        Intent intent = getIntent();
        org = intent.getStringExtra("org");
        dst = intent.getStringExtra("dst");
        airline = intent.getStringExtra("airline");
        String backDate = intent.getStringExtra("backDate");
        try {
            // An unparseable date is only logged; day then stays at the current date and time from
            // Calendar.getInstance().
            day.setTime(format.parse(intent.getStringExtra("date")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvTitle.setText(org + " - " + dst);
        // Without backDate the header reads "A → B  单程"; with one it reads "A ⇄ B  往返，返程 "
        // followed by that date. The return date is only shown, never queried.
        tvTripDetail.setText(backDate == null ? org + " → " + dst + "  单程"
                : org + " ⇄ " + dst + "  往返，返程 " + backDate);
        adapter = new FlightListAdapter();
        rvRecFlight.setLayoutManager(new LinearLayoutManager(this));
        rvRecFlight.setAdapter(adapter);
        queryFlight();
    }

    @OnClick(R.id.tvPre)
    void pre() {
        // add carries over month and year, so stepping back from the 1st lands on the last day of
        // the previous month.
        day.add(Calendar.DAY_OF_MONTH, -1);
        queryFlight();
    }

    @OnClick(R.id.tvNext)
    void next() {
        day.add(Calendar.DAY_OF_MONTH, 1);
        queryFlight();
    }

    /**
     * Picks another day.
     */
    @OnClick({R.id.tvCurrent, R.id.more_date_layout})
    void current() {
        // The picker starts on the day shown; choosing a day replaces it and queries again, while
        // cancelling the dialog changes nothing.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, so the values go in unchanged;
                // the time of day already in day is kept.
                day.set(year, month, dayOfMonth);
                queryFlight();
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Back to the search that opened this list.
     */
    @OnClick(R.id.tvReChoose)
    void reChoose() {
        finish();
    }

    @OnClick(R.id.im_title_back)
    void back() {
        finish();
    }

    @OnClick(R.id.im_title_myHome)
    void home() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * The day shown moved by the given number of days, as yyyy-MM-dd.
     */
    private String dayText(int offset) {
        // A copy is moved so that working out the neighbours for the labels never shifts the day
        // itself; dayText(-1) on a month's 1st gives the previous month's last day.
        Calendar calendar = (Calendar) day.clone();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return format.format(calendar.getTime());
    }

    private void queryFlight() {
        // Labels are updated before the request, so they show the new day even if the query fails.
        tvPre.setText("前一天\n" + dayText(-1));
        tvCurrent.setText(dayText(0));
        tvNext.setText("后一天\n" + dayText(1));

        String url = GlobalConstants.QUERY_FLIGHT;
        Map<String, Object> params = new HashMap<>();
        params.put("org", org);
        params.put("dst", dst);
        // Only the day is sent; the airline and the return date stay on the client.
        params.put("date", dayText(0));
        // The request is tagged with the query address, the same tag the cancelable dialog
        // cancels.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(params))
                .tag(url)
                .build()
                .execute(new BeanCallBack<FlightListResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        showNoData("查询失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(FlightListResponse response) {
                        dismissLoadingDialog();
                        // Any code other than "success" counts as a failure and is shown the same
                        // way as a network error.
                        if (!"success".equals(response.getCode())) {
                            showNoData("查询失败，请稍后重试");
                            return;
                        }
                        List<FlightInfo> flights = new ArrayList<>();
                        for (FlightInfo flight : response.getData()) {
                            // For example with airline "X", a flight whose getAirline() returns
                            // anything else, or null, is dropped.
                            if (airline == null || airline.equals(flight.getAirline())) {
                                flights.add(flight);
                            }
                        }
                        // If the filter drops every flight, the result looks the same as an empty
                        // day.
                        if (flights.isEmpty()) {
                            showNoData("暂无航班");
                            return;
                        }
                        adapter.setFlights(flights);
                        // Both views are switched every time, since a previous query may have left
                        // the error panel showing.
                        rvRecFlight.setVisibility(View.VISIBLE);
                        ll_order_query_error.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The adapter keeps its previous rows while hidden; the next successful query replaces them.
     */
    private void showNoData(String text) {
        empty_text.setText(text);
        rvRecFlight.setVisibility(View.GONE);
        ll_order_query_error.setVisibility(View.VISIBLE);
    }
}
