/*
 * Main menu screen that wires three views to start the game, show an age tip dialog or open
 * settings, and loops background music while it is visible. The music follows the lifecycle: it
 * plays on resume, pauses on pause and is released on destroy.
 */
package com.lanlevio.agp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.app.R;

import lib.app.core.common.MusicPlayer;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ExitHelper;
import lib.display.screen.ScreenHelper;

public class MainActivity extends AppCompatActivity {

    private View startButton;
    private ImageView showAgeButton;
    private LinearLayout settingsButton;
    private boolean gameUnlocked = true;

    /**
     * Does nothing while gameUnlocked is false; this class starts it as true.
     */
    private void startGame(View view) {
        if (!gameUnlocked) return;
        startActivity(new Intent(this, GameActivity.class));
    }

    private void showAge(View view) {
        DialogHelper.showAgeTip(this);
    }

    private void openSettings(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.apply(this);
        ExitHelper.setupWindow(this);
        setContentView(R.layout.activity_main);
        this.startButton = findViewById(R.id.ivDmBtn);
        this.showAgeButton = findViewById(R.id.ivShowAge);
        this.settingsButton = findViewById(R.id.llSettings);
        this.startButton.setOnClickListener(view -> startGame(view));
        this.showAgeButton.setOnClickListener(view -> showAge(view));
        this.settingsButton.setOnClickListener(view -> openSettings(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens only here, and onPause only pauses, so the player obtained through
        // getInstance is kept while the screen is merely hidden.
        MusicPlayer.getInstance(this).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance(this).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, with looping enabled, so
        // coming back from GameActivity or SettingsActivity calls play again after onPause paused
        // it.
        MusicPlayer.getInstance(this).play("main_bg.mp3", true);
    }
}
