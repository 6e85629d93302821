/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;

/** Plays no video: grants its reward at once and closes. */
public class ATRewardVideoAd extends ATBaseAd {
    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void show() {
        // Fires only onReward, never onAdDismiss, so no close is reported.
        this.main.post(() -> this.listener.onReward());
    }
}
