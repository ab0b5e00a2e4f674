/*
 * Exercises flight search: the launcher's query form with city, trip type, date and airline, the
 * international search screen, and the result list that moves by day. Form fields are filled
 * through the app's own dialogs by pick and date, which act on the latest shown dialog. Every
 * click is followed by idling the main looper so posted work has run. Results come from the
 * backend reloaded in setUp, so list checks wait with TestBackend.await until count reaches the
 * expected number of rows.
 */
package zhx.application.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.TestBackend;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightRecListActivity;
import zhx.application.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FlightQueryTest {

    @Before
    public void setUp() throws Exception {
        // Reloads the sample data and points the app at the server before any activity is built.
        TestBackend.start();
    }

    @Test
    public void ticketQueryFromLauncherOpensTheDaysFlights() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pick takes an index into the city list of the tapped field. After the two picks, the
        // exchange below leaves the cities that are asserted, so the exchange swaps departure and
        // destination.
        click(home, R.id.tv_departure_site);
        pick(1);
        click(home, R.id.tv_destination);
        pick(0);
        click(home, R.id.iv_exchange);
        assertEquals("北京", text(home, R.id.tv_departure_site));
        assertEquals("上海", text(home, R.id.tv_destination));
        // Round trip shows the return-date field and one way hides it again.
        click(home, R.id.btn_go_and_back);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_return_date).getVisibility());
        click(home, R.id.btn_one_way);
        assertEquals(View.GONE, home.findViewById(R.id.tv_return_date).getVisibility());
        click(home, R.id.tv_departure_date);
        // DatePickerDialog months are zero-based, so 0 is January; the list intent's date extra is
        // written as year-month-day with two-digit month and day.
        date(2027, 0, 10);
        click(home, R.id.tv_airline_company);
        pick(1);

        // A query with all fields set both starts the list and puts the route at position 0 of the
        // history list.
        click(home, R.id.btn_query_flight);
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals("2027-01-10", list.getStringExtra("date"));
        assertEquals("北京 - 上海", ((TextView) ((RecyclerView) home.findViewById(R.id.recycleview_history))
                .findViewHolderForAdapterPosition(0).itemView).getText());
        // Of that day's CA1501 and MU5101, only 中国国际航空's
        Activity flights = Robolectric.buildActivity(IntlFlightRecListActivity.class, list).setup().get();
        // count gives -1 while the list is hidden, so a no-data screen can never satisfy this wait
        // for one row.
        TestBackend.await(() -> count(flights) == 1);
        assertEquals("北京 - 上海", text(flights, R.id.tv_flight_price_title));
    }

    @Test
    public void missingFieldsToastAndHistoryKeepsNewestFirstAcrossStarts() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing filled, the toast names the first missing field, the departure city.
        click(home, R.id.btn_query_flight);
        assertEquals("请选择出发城市", ShadowToast.getTextOfLatestToast());
        ((TextView) home.findViewById(R.id.tv_departure_site)).setText("北京");
        ((TextView) home.findViewById(R.id.tv_destination)).setText("上海");
        ((TextView) home.findViewById(R.id.tv_departure_date)).setText("2027-01-10");
        // The fields are set directly rather than through dialogs. A round trip with no return
        // date is refused, and nothing starts.
        click(home, R.id.btn_go_and_back);
        click(home, R.id.btn_query_flight);
        assertEquals("请选择返程日期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Three one-way queries follow: the route, its reverse, then the route again. History
        // keeps two entries with the repeated route moved to the front, and a newly built
        // MainActivity shows the same list.
        click(home, R.id.btn_one_way);
        click(home, R.id.btn_query_flight);
        click(home, R.id.iv_exchange);
        click(home, R.id.btn_query_flight);
        click(home, R.id.iv_exchange);
        click(home, R.id.btn_query_flight);
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.recycleview_history);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("北京 - 上海", ((TextView) history.findViewHolderForAdapterPosition(0).itemView).getText());
    }

    @Test
    public void intlSearchTogglesPanelAndOpensTheList() throws Exception {
        Activity search = Robolectric.buildActivity(IntlFlightRecActivity.class).setup().get();
        // Tapping the search header hides the panel and the down arrow shows it again.
        click(search, R.id.rlSearch);
        assertEquals(View.GONE, search.findViewById(R.id.llSearch).getVisibility());
        click(search, R.id.ivDown);
        assertEquals(View.VISIBLE, search.findViewById(R.id.llSearch).getVisibility());
        click(search, R.id.etOrg);
        pick(1);
        click(search, R.id.etDst);
        // Picks entries 1 and 5 of the two city lists; the intent extras asserted below show which
        // cities these are.
        pick(5);
        click(search, R.id.btnSearch);
        // A search without a departure date is refused with a toast and nothing starts.
        assertEquals("请选择出发日期", ShadowToast.getTextOfLatestToast());
        click(search, R.id.txtOrgDate);
        date(2027, 0, 10);
        click(search, R.id.txtDstDate);
        date(2027, 0, 15);
        // A tap on the return date's clear icon empties it: a one-way search
        TextView back = search.findViewById(R.id.txtDstDate);
        // A down then up event at 2 pixels from the right edge and 5 down lands on the clear icon
        // and empties the field.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            back.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, back.getWidth() - 2, 5, 0));
        }
        assertEquals("", back.getText().toString());

        click(search, R.id.btnSearch);
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(IntlFlightRecListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("上海", list.getStringExtra("org"));
        assertEquals("东京", list.getStringExtra("dst"));
        // The cleared return date leaves no backDate extra, so the list is a one-way search.
        assertNull(list.getStringExtra("backDate"));
        click(search, R.id.im_title_myHome);
        assertEquals(MainActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flightListMovesByDayShowsNoDataAndChoosesAgain() throws Exception {
        // The list can also be started directly from an intent holding org, dst and date extras.
        Intent intent = new Intent().putExtra("org", "北京").putExtra("dst", "上海").putExtra("date", "2027-01-10");
        Activity list = Robolectric.buildActivity(IntlFlightRecListActivity.class, intent).setup().get();
        // The first day has two flights and the previous-day label ends with the day before. The
        // next day has one flight, going back gives two again, and the later day picked below has
        // none.
        TestBackend.await(() -> count(list) == 2);
        assertTrue(text(list, R.id.tvPre).endsWith("2027-01-09"));
        click(list, R.id.tvNext);
        TestBackend.await(() -> count(list) == 1);
        assertEquals("2027-01-11", text(list, R.id.tvCurrent));
        click(list, R.id.tvPre);
        TestBackend.await(() -> count(list) == 2);
        click(list, R.id.more_date_layout);
        date(2027, 0, 12);
        View noData = list.findViewById(R.id.ll_order_query_error);
        // No data shows the error view and hides the list, which is when count returns -1.
        TestBackend.await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.rvRecFlight).getVisibility());
        assertEquals("暂无航班", text(list, R.id.empty_text));

        // Choosing again just finishes the list screen.
        click(list, R.id.tvReChoose);
        assertTrue(list.isFinishing());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * -1 marks a hidden list, so it is never mistaken for an empty one.
     */
    private static int count(Activity list) {
        RecyclerView flights = list.findViewById(R.id.rvRecFlight);
        return flights.getVisibility() == View.VISIBLE ? flights.getAdapter().getItemCount() : -1;
    }

    /**
     * Clicks entry item in the latest dialog's list; the view argument is null and the id passed
     * equals the position.
     */
    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    private static void date(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only moves the picker; the positive button is what hands the date to the
        // app's listener.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
