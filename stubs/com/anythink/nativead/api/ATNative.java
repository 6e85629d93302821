/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;

public class ATNative extends ATBaseAd {
    public ATNative(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Draws the placeholder even if load() never ran.
     */
    public void renderAdView(ATNativeAdView adView) {
        adView.removeAllViews();
        adView.addView(placeholder());
    }
}
