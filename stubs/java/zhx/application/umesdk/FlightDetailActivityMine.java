/*
 * Stand-in for the flight-status SDK's flight detail screen, which no package registry serves:
 * it only shows the flight number and date that it is given.
 */
package zhx.application.umesdk;

import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.activity.BaseActivity;

public class FlightDetailActivityMine extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_detail_mine);
        ((TextView) findViewById(R.id.tv_flight_num)).setText(getIntent().getStringExtra("flight_num"));
        ((TextView) findViewById(R.id.tv_flight_date)).setText(getIntent().getStringExtra("flight_date"));
    }
}
