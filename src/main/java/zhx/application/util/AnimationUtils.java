package zhx.application.util;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * Shakes the view sideways a few times.
     */
    public static void startShakeAnimation(View view, long duration) {
        // Moves from 0 to 10 px on x; CycleInterpolator(3) swings that between -10 and 10 px three
        // times and ends back at 0, so 600 ms gives 200 ms per swing.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(duration);
        shake.setInterpolator(new CycleInterpolator(3));
        view.startAnimation(shake);
    }
}
