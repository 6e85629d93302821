/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;

/** A banner: loadAd fills it with its placeholder. */
public class ATBannerView extends FrameLayout {
    private final String placementId;

    public ATBannerView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Shows the placeholder at once and reports no load callback.
     */
    public void loadAd() {
        removeAllViews();
        addView(ATSDK.placeholder(getContext(), this.placementId));
    }
}
