/*
 * Opened through startSafeSet from any Context; the single fingerprint row hands this activity to
 * DialogFingerSetFragment, which shows the dialog that does the switching.
 */
package zhx.application.activity.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.dialogfragment.safe.DialogFingerSetFragment;

/**
 * Safe settings: one row that switches the fingerprint lock through the fingerprint dialog.
 */
public class SafeSetActivity extends BaseActivity {

    public static void startSafeSet(Context context) {
        context.startActivity(new Intent(context, SafeSetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_set);
        findViewById(R.id.tv_finger_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap asks for a new dialog, always with null as the second argument.
                DialogFingerSetFragment.newDialogFragment(SafeSetActivity.this, null);
            }
        });
    }
}
