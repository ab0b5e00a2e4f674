package zhx.application.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Locale;

import zhx.application.R;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditTextView;

/**
 * The international flight search: origin, destination, outbound date and an optional return date,
 * in a panel that the header shows or hides. A search opens the flight list.
 */
public class IntlFlightRecActivity extends BaseActivity {

    ImageView ivDown;
    LinearLayout llSearch;
    TextView etDst;
    TextView etOrg;
    TextView txtOrgDate;
    ClearEditTextView txtDstDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intl_flight_rec);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_title));
    }

    void switchShowSearch() {
        llSearch.setVisibility(llSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void chooseOrg() {
        pickCity(etOrg);
    }

    void chooseDst() {
        pickCity(etDst);
    }

    void chooseOrgDate() {
        pickDate(txtOrgDate);
    }

    void chooseDstDate() {
        pickDate(txtDstDate);
    }

    void goSearch() {
        String org = etOrg.getText().toString();
        String dst = etDst.getText().toString();
        String date = txtOrgDate.getText().toString();
        String backDate = txtDstDate.getText().toString();
        if (TextUtils.isEmpty(org)) {
            ToastUtil.showShort(mContext, "请选择出发城市");
            return;
        }
        if (TextUtils.isEmpty(dst)) {
            ToastUtil.showShort(mContext, "请选择到达城市");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showShort(mContext, "请选择出发日期");
            return;
        }
        Intent intent = new Intent(this, IntlFlightRecListActivity.class);
        intent.putExtra("org", org);
        intent.putExtra("dst", dst);
        intent.putExtra("date", date);
        // No return date is a one-way trip.
        if (!TextUtils.isEmpty(backDate)) {
            intent.putExtra("backDate", backDate);
        }
        startActivity(intent);
    }

    void back() {
        finish();
    }

    void home() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Lists the cities under the view's hint; the one tapped becomes the view's text.
     */
    private void pickCity(final TextView target) {
        final String[] cities = getResources().getStringArray(R.array.city_list);
        new AlertDialog.Builder(this)
                .setTitle(target.getHint())
                .setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(cities[which]);
                    }
                })
                .show();
    }

    /**
     * Sets the day picked, as yyyy-MM-dd, as the view's text.
     */
    private void pickDate(final TextView target) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
