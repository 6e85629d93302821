/*
 * Launch screen that decides how to reach GameActivity. A SharedPreferences flag marks the first
 * launch. On that launch a privacy dialog must be agreed to before the SDK is initialised and the
 * game opens, while later launches go straight to checkAdAndEnter. When the ad type is 1 on a
 * later launch, a splash ad is shown and the class waits on the default EventBus for an
 * AdLoadEvent of type 2 before it opens the game and finishes itself.
 */
package com.lanlevio.agp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.agp.event.AdLoadEvent;
import com.lanlevio.app.R;

import lib.app.core.ad.AdManager;
import lib.app.core.ad.SdkHelper;
import lib.app.core.common.PrivacyListener;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ExitHelper;
import lib.display.screen.ScreenHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends AppCompatActivity {

    private AlertDialog privacyDialog;
    private SharedPreferences preferences;
    private boolean firstStart;
    private FrameLayout splashContainer;

    /**
     * The firstStart field is read once in onCreate and never updated, so after onAgree it is
     * still true. A first launch with ad type 1 therefore skips the splash and enters the game at
     * once, and only later launches with ad type 1 reach showSplashAd.
     */
    private void checkAdAndEnter() {
        SdkHelper.getInstance().init(getApplicationContext());
        if (AdManager.getInstance().getAdType() != 1) {
            startGameAndFinish();
        } else if (!this.firstStart) {
            AdManager.getInstance().showSplashAd(this);
        } else {
            startGameAndFinish();
        }
    }

    private void startGameAndFinish() {
        startActivity(new Intent(this, GameActivity.class));
        // Finishing removes this screen from the back stack, so pressing back in the game does not
        // return here.
        finish();
    }

    public FrameLayout getSplashContainer() {
        return this.splashContainer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(AdLoadEvent adLoadEvent) {
        if (adLoadEvent.getAdTypeValue() != 2) return;
        startGameAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ScreenHelper.apply(this);
        ExitHelper.setupWindow(this);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        this.splashContainer = findViewById(R.id.splashContainer);
        this.preferences = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE);
        // A missing key counts as a first launch because the default is true.
        this.firstStart = this.preferences.getBoolean("FIRST_START", true);
        if (!this.firstStart) {
            checkAdAndEnter();
        } else {
            // On first launch the privacy dialog must be accepted before continuing
            this.privacyDialog = DialogHelper.showPrivacyDialog(this, new PrivacyListener() {
                @Override
                public void onAgree() {
                    StartActivity.this.preferences.edit().putBoolean("FIRST_START", false).apply();
                    StartActivity.this.checkAdAndEnter();
                }

                @Override
                public void onRefuse() {
                    // Refusing closes the screen without writing the flag, so the dialog appears
                    // again on the next launch.
                    StartActivity.this.finish();
                }

                @Override
                public void onProtocolClick() {
                    StartActivity.this.startActivity(new Intent(StartActivity.this, ProtocolActivity.class));
                }

                @Override
                public void privacyClick() {
                    StartActivity.this.startActivity(new Intent(StartActivity.this, PrivacyActivity.class));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
