/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.splashad.api;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAd;

/** Shows its placeholder in the container and ends after three seconds. */
public class ATSplashAd extends ATBaseAd {
    private static final long DURATION_MS = 3000;

    public ATSplashAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void show(ViewGroup container) {
        // Calling show twice adds a second placeholder and a second dismissal.
        container.addView(placeholder());
        this.main.postDelayed(() -> this.listener.onAdDismiss(), DURATION_MS);
    }
}
