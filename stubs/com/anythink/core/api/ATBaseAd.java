/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** An ad of one placement: load() reports it loaded, on the main thread. */
public abstract class ATBaseAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final String placementId;
    protected ATAdListener listener = new ATAdListener() {};

    protected ATBaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports success on a later main-thread turn, unlike the real SDK, which can report a
     * failed load.
     */
    public void load() {
        this.main.post(() -> this.listener.onAdLoaded());
    }

    protected View placeholder() {
        return ATSDK.placeholder(this.context, this.placementId);
    }
}
