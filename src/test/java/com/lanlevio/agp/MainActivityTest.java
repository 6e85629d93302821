/*
 * Tests the home screen: the age tip dialog, the buttons that open the game and settings, and the
 * background music that follows the activity's lifecycle through the shared MusicPlayer.
 */
package com.lanlevio.agp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import com.lanlevio.app.R;

import lib.app.core.common.MusicPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppSandbox {

    @Test
    public void ageTipShowsAppNameAndEitherButtonClosesIt() {
        View home = start(MainActivity.class).getWindow().getDecorView();
        // The tip is opened again for each button, since each click closes it.
        for (int button : new int[] {R.id.negative_button, R.id.positive_button}) {
            click(home, R.id.ivShowAge);
            Dialog tip = ShadowDialog.getLatestDialog();
            // The tip's text includes the app name with the prefix (1).
            assertTrue(texts(tip).contains("(1)" + this.app.getString(R.string.app_name)));
            click(tip, button);
            assertFalse(tip.isShowing());
        }
    }

    @Test
    public void startButtonOpensTheGameAndSettingsOpenTheirScreen() {
        View home = start(MainActivity.class).getWindow().getDecorView();
        click(home, R.id.ivDmBtn);
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.llSettings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void musicPlaysWhileResumedPausesOnPauseAndIsReleasedWithTheScreen() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MusicPlayer music = MusicPlayer.getInstance(this.app);
        // The private MediaPlayer is read by reflection, so renaming that field breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(music, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        home.pause();
        assertFalse(player.isPlaying());
        home.resume();
        assertTrue(player.isPlaying());

        // Destroying the screen releases the player and clears the shared instance, so getInstance
        // then returns a new object.
        home.pause().destroy();
        assertNotSame(music, MusicPlayer.getInstance(this.app));
        // On the new instance, a missing asset fails to open, is logged, and leaves no player
        // loaded.
        MusicPlayer.getInstance(this.app).play("missing.mp3", true);
        assertNull(ReflectionHelpers.getField(MusicPlayer.getInstance(this.app), "mediaPlayer"));
    }
}
