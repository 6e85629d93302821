/*
 * Runs the game screen: a grid filled by a MemoryGridAdapter, a banner ad and a tip button.
 * Tapping the tip button asks the user to confirm before a reward video is requested. The class
 * listens on the default EventBus for AdLoadEvent and reacts only to type 1, by showing a popup ad
 * and a hint dialog. Registration happens in onCreate and is undone in onDestroy, so events reach
 * it only while the activity exists.
 */
package com.lanlevio.agp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.agp.event.AdLoadEvent;
import com.lanlevio.app.R;

import lib.app.core.ad.AdManager;
import app.ui.game.MemoryGridAdapter;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ExitHelper;
import lib.display.screen.ScreenHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameActivity extends AppCompatActivity {

    private FrameLayout bannerContainer;
    private GridView gridView;
    private MemoryGridAdapter gridAdapter;
    private ImageView tipButton;

    /**
     * Only confirming the dialog requests the reward video; cancelling does nothing.
     */
    private void onTipClick(View view) {
        DialogHelper.showTipDialog(this, "您需要观看一则广告，才能获得通关提示", new DialogCallback() {
            @Override
            public void onCancel() {}

            @Override
            public void onConfirm() {
                AdManager.getInstance().showRewardVideo(GameActivity.this, "game-act");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoadEvent(AdLoadEvent event) {
        // Type 2 events, which StartActivity acts on, and every other value are ignored here.
        if (event.getAdTypeValue() != 1) return;
        AdManager.getInstance().showPopupAd(this, "pos1");
        DialogHelper.showTipDialog(this, "通关技巧：选择任意相同的图片，即可消除哦", new DialogCallback() {
            @Override
            public void onConfirm() {}

            @Override
            public void onCancel() {}
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ExitHelper.setupWindow(this);
        ScreenHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deng_mi);
        // EventBus rejects a second registration of the same subscriber, so this check keeps
        // onCreate from failing when the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        this.bannerContainer = findViewById(R.id.flBanner);
        this.gridView = findViewById(R.id.gridView);
        this.tipButton = findViewById(R.id.ivTipBtn);
        this.gridAdapter = new MemoryGridAdapter(this);
        this.gridView.setAdapter(this.gridAdapter);
        AdManager.getInstance().loadBanner(this, this.bannerContainer);
        this.tipButton.setOnClickListener(view -> onTipClick(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
