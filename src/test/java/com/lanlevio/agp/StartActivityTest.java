/*
 * Tests the launch screen's two paths, chosen by the FIRST_START flag in the NB_FIRST_START
 * preferences: a first launch shows the privacy dialog, and a later one shows the splash ad and
 * then opens the game.
 */
package com.lanlevio.agp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.lanlevio.app.R;

import java.time.Duration;

import lib.app.core.ad.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppSandbox {

    @Test
    public void firstLaunchAgreeStoresFlagSetsAdsUpAndOpensGameWithoutSplash() {
        StartActivity activity = start(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("欢迎您使用" + this.app.getString(R.string.app_name)));

        // Agreeing clears the flag, starts the ad SDK, opens the game directly, adds no splash
        // view and finishes the start screen.
        click(dialog, R.id.but_ok);
        assertFalse(this.app.getSharedPreferences("NB_FIRST_START", 0).getBoolean("FIRST_START", true));
        assertEquals(1, AdManager.getInstance().getAdType());
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, activity.getSplashContainer().getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseClosesWithoutAdsOrGame() {
        StartActivity activity = start(StartActivity.class);
        // Refusing finishes the screen without starting the SDK or any activity.
        click(ShadowDialog.getLatestDialog(), R.id.but_return);
        assertTrue(activity.isFinishing());
        assertEquals(0, AdManager.getInstance().getAdType());
        assertNull(nextStarted());
    }

    @Test
    public void linksOpenAgreementAndPolicyWhileDialogStays() {
        start(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link opens its own text screen, and the dialog must still be showing after both.
        click(dialog, R.id.YongHu);
        assertOpensText(ProtocolActivity.class, R.string.user_agreement);
        click(dialog, R.id.YinSi);
        assertOpensText(PrivacyActivity.class, R.string.privacy_policy);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void laterLaunchShowsSplashThenGame() {
        // commit writes synchronously, so the flag is already false when the activity reads it.
        this.app.getSharedPreferences("NB_FIRST_START", 0).edit().putBoolean("FIRST_START", false).commit();
        StartActivity activity = start(StartActivity.class);
        // With the flag false, no privacy dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(texts(activity.getSplashContainer()).contains("广告"));
        // The game is not opened while the splash is up.
        assertNull(nextStarted());

        // Advancing the looper clock three seconds lets the splash finish, after which the game
        // starts and the start screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
