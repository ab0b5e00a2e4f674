package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zhx.application.R;
import zhx.application.util.PickerUtils;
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
        PickerUtils.pickItem(etOrg, R.array.city_list);
    }

    void chooseDst() {
        PickerUtils.pickItem(etDst, R.array.city_list);
    }

    void chooseOrgDate() {
        PickerUtils.pickDate(txtOrgDate);
    }

    void chooseDstDate() {
        PickerUtils.pickDate(txtDstDate);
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
}
