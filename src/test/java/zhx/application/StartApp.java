/*
 * Launches whichever activity the package's launcher intent names, the same path a device takes,
 * so that other tests can reuse that launch. MainActivityTest calls launch after
 * TestBackend.start. Run as a test, the class also prints the server URL and the visible text of
 * the first screen to standard output.
 */
package zhx.application;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start example: starts the backend stand-in, opens the launcher intent under
 * Robolectric and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestBackend.start().baseUrl());
        Activity home = launch();
        System.out.println("launcher screen: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView());
    }

    /**
     * Builds the activity that the launcher intent of this package names.
     */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        // The launcher intent comes from the manifest through Robolectric's package manager, so no
        // class name is hard-coded here. With no launcher activity declared, the intent is null
        // and the next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zhx.application");
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the returned
        // activity already has a laid-out view tree to click on.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the view tree depth first and prints each non-empty TextView text with a two-space
     * indent. A view that isn't VISIBLE returns at once, so its whole subtree is skipped and
     * hidden panels don't show up.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
