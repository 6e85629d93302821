/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.core.api;

public interface ATAdListener {
    /**
     * No callback here reports a failed load.
     */
    default void onAdLoaded() {}

    default void onReward() {}

    default void onAdDismiss() {}
}
