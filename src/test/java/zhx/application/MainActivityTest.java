/*
 * Checks the launcher screen under Robolectric. Once the local backend is loaded, launching the
 * app must leave a 32-character DeviceToken in shared preferences. The screen's
 * international-flight and mine buttons must each start their own activity.
 */
package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.MineCenterNewActivity;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStoresDeviceTokenAndOpensItsEntries() throws Exception {
        TestBackend.start();
        Activity home = StartApp.launch();
        // MessageTest shows that a token of any other length stops the message sync, so this
        // length is the one the rest of the app relies on.
        assertEquals(32, SharedPrefUtils.getString("DeviceToken", "").length());

        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent started by the mine button.
        home.findViewById(R.id.btn_intl_flight).performClick();
        assertEquals(IntlFlightRecActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_mine).performClick();
        assertEquals(MineCenterNewActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
