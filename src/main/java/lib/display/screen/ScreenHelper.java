/*
 * Rewrites the activity's resource display metrics so that 360 dp spans the screen width; call it
 * before inflating layouts. Example: 1080 px wide gives density 3.0 and densityDpi 480.
 */
package lib.display.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the display metrics so that the design width spans the screen.
 */
public class ScreenHelper {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void apply(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font scale: scaledDensity 3.3 at density 2.75 (scale 1.2) becomes 3.6
        // at density 3.0.
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
