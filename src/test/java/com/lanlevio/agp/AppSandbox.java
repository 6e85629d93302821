/*
 * Base class for the Robolectric tests. It resets static state before each test and supplies
 * helpers that click views, run the main looper, read the next started activity and collect the
 * text under a view. Helpers that click always idle afterwards, so assertions see the effects of
 * posted work.
 */
package com.lanlevio.agp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.lanlevio.app.R;

import lib.app.core.common.MusicPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric. Singletons outlive a test in the sandbox, so each test starts with no
 * subscribers, no music and the ad SDK not set up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppSandbox {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSingletons() {
        // Clearing EventBus's default makes the next getDefault build a bus with no subscribers.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // With the SDK flag false, AdManager.getAdType reports 0 until SdkHelper runs.
        ReflectionHelpers.setStaticField(ATSDK.class, "inited", false);
        ReflectionHelpers.setStaticField(MusicPlayer.class, "instance", null);
        // Robolectric's media player needs info for every source it prepares; this gives each
        // source a 2000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    /**
     * Takes the next started activity off the recorded queue and gives null when none was started;
     * a second call sees the one after.
     */
    protected Intent nextStarted() {
        return shadowOf(this.app).getNextStartedActivity();
    }

    /** The next started activity is of the given type and shows the given text. */
    protected void assertOpensText(Class<? extends PrivacyActivity> type, int text) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so anything that intent carries reaches
        // the activity.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(this.app.getString(text), ((TextView) screen.findViewById(R.id.tvText)).getText().toString());
    }

    /** Every text shown under the view. */
    protected static String texts(View view) {
        // Each TextView contributes its text and a newline, and groups recurse over their children
        // in order. Any other view adds nothing, and hidden views are included.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
