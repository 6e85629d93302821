/*
 * Starts every launcher activity declared in the manifest under Robolectric and prints the visible
 * text it reaches, plus that of the latest dialog if it is still showing. It asserts nothing, so
 * it fails only when a class lookup or an activity start throws.
 */
package com.lanlevio.agp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start under Robolectric, its host here: opens each launcher activity of the manifest
 * and prints the screen it reaches. Not part of the test run: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The host's media player needs the length of what it plays: main_bg.mp3 lasts 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Restricting the query to the app's own package keeps other launchers out.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // A copy of the query intent with an explicit class name, so the activity sees the
            // same action and category it would get from a launcher.
            Activity activity = Robolectric.buildActivity(type, new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
            StringBuilder screen = new StringBuilder("== " + type.getSimpleName() + "\n");
            texts(activity.getWindow().getDecorView(), screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), screen.append("-- dialog\n"));
            System.out.println(screen);
        }
    }

    /**
     * Unlike AppSandbox.texts, only TextViews currently shown are printed, so hidden views stay
     * out of the output.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
