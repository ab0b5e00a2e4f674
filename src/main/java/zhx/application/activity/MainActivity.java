/*
 * Both entry buttons share this activity as their click listener, and onClick picks the screen to
 * start from the clicked view's id.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zhx.application.R;

/**
 * The launcher: the ticket query view, and the entries to the international search and to the
 * user's own page.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_intl_flight).setOnClickListener(this);
        findViewById(R.id.btn_mine).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id does nothing; only the two buttons registered in onCreate call here.
        switch (view.getId()) {
            case R.id.btn_intl_flight:
                startActivity(new Intent(this, IntlFlightRecActivity.class));
                break;
            case R.id.btn_mine:
                startActivity(new Intent(this, MineCenterNewActivity.class));
                break;
        }
    }
}
