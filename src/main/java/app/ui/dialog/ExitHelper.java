/*
 * Puts an activity's window into sticky immersive full screen. setupWindow adds the full-screen
 * window flag and then applies the system-UI flags through exit, which can also be called on its
 * own to reapply them.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Keeps the activities full screen with the immersive system-UI flags; showAnswerTip sets them too.
 */
public class ExitHelper {
    /**
     * The layout flags let content lay out as if the bars were gone, so it does not shift when a
     * swipe brings them back; the sticky flag hides them again afterwards.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exit(activity);
    }

    /**
     * Restores the full-screen state once a dialog has closed. The activity stays open.
     */
    public static void exit(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE);
    }
}
