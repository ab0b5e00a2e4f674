/*
 * The views are bound by ButterKnife after the layout is set, and the click methods fill them:
 * city pickers write into the origin and destination views, date pickers into the two date views.
 * goSearch reads those texts back, so the views themselves hold the form's state; there are no
 * separate fields for the choices.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.etDst)
    TextView etDst;
    @BindView(R.id.etOrg)
    TextView etOrg;
    @BindView(R.id.txtOrgDate)
    TextView txtOrgDate;
    @BindView(R.id.txtDstDate)
    ClearEditTextView txtDstDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intl_flight_rec);
        // Binding must follow setContentView, or the views it looks up do not exist yet.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_title));
    }

    /**
     * Both the arrow and the header row toggle the same panel: a visible panel goes away
     * completely (GONE), a hidden one shows again.
     */
    @OnClick({R.id.ivDown, R.id.rlSearch})
    void switchShowSearch() {
        llSearch.setVisibility(llSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.etOrg)
    void chooseOrg() {
        // The chosen city is written into etOrg itself; goSearch reads it back from there.
        PickerUtils.pickItem(etOrg, R.array.city_list);
    }

    @OnClick(R.id.etDst)
    void chooseDst() {
        PickerUtils.pickItem(etDst, R.array.city_list);
    }

    @OnClick(R.id.txtOrgDate)
    void chooseOrgDate() {
        PickerUtils.pickDate(txtOrgDate);
    }

    @OnClick(R.id.txtDstDate)
    void chooseDstDate() {
        PickerUtils.pickDate(txtDstDate);
    }

    @OnClick(R.id.btnSearch)
    void goSearch() {
        String org = etOrg.getText().toString();
        String dst = etDst.getText().toString();
        String date = txtOrgDate.getText().toString();
        String backDate = txtDstDate.getText().toString();
        // Checked in form order, and only the first missing field is reported per tap.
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
        // The list screen parses "date" as yyyy-MM-dd, so the picker's text must be in that form.
        intent.putExtra("date", date);
        // No return date is a one-way trip.
        if (!TextUtils.isEmpty(backDate)) {
            intent.putExtra("backDate", backDate);
        }
        startActivity(intent);
    }

    @OnClick(R.id.im_title_back)
    void back() {
        finish();
    }

    @OnClick(R.id.im_title_myHome)
    void home() {
        // Starts MainActivity without finishing this screen.
        startActivity(new Intent(this, MainActivity.class));
    }
}
