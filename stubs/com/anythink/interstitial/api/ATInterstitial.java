/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.anythink.core.api.ATBaseAd;

/** Shows its placeholder in a dialog that the player closes. */
public class ATInterstitial extends ATBaseAd {
    public ATInterstitial(Activity activity, String placementId) {
        super(activity, placementId);
    }

    public void show() {
        // No callback fires when this dialog closes, unlike the real SDK.
        new AlertDialog.Builder(this.context).setView(placeholder()).setPositiveButton("关闭", null).show();
    }
}
