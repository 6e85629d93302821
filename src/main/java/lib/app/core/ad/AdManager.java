/*
 * Lazy singleton that wraps the ad SDK's splash, reward video, interstitial, banner and native
 * ads. Each show method builds a new ad object, registers a listener that shows or renders it only
 * once loading has finished, and then starts the load, so the ad appears asynchronously after the
 * call returns. Only the splash dismissal and the reward grant reach the rest of the app, as
 * AdLoadEvents on the default EventBus; the other ad kinds report nothing back.
 */
package lib.app.core.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdListener;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.lanlevio.agp.StartActivity;
import com.lanlevio.agp.event.AdLoadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's ad layer. The ends the screens wait on come back as an AdLoadEvent: 1 once a reward
 * video has granted its reward, 2 once the splash is over.
 */
public class AdManager {
    /**
     * Placement ids for the splash and banner are fixed here; the other ad kinds take theirs from
     * the caller.
     */
    private static final String SPLASH_PLACEMENT = "splash";
    private static final String BANNER_PLACEMENT = "banner";
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /**
     * 1 once SdkHelper has set the ad SDK up, 0 before.
     */
    public int getAdType() {
        return ATSDK.isInited() ? 1 : 0;
    }

    /**
     * The ad is shown into the activity's splash container, so that container must exist by the
     * time loading finishes.
     */
    public void showSplashAd(StartActivity activity) {
        ATSplashAd splashAd = new ATSplashAd(activity, SPLASH_PLACEMENT);
        splashAd.setAdListener(new ATAdListener() {
            @Override
            public void onAdLoaded() {
                splashAd.show(activity.getSplashContainer());
            }

            @Override
            public void onAdDismiss() {
                EventBus.getDefault().post(new AdLoadEvent(2));
            }
        });
        // Load starts only after the listener is set, since the listener is where the show
        // happens.
        splashAd.load();
    }

    public void showRewardVideo(Activity activity, String placementId) {
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, placementId);
        rewardVideoAd.setAdListener(new ATAdListener() {
            @Override
            public void onAdLoaded() {
                rewardVideoAd.show();
            }

            @Override
            public void onReward() {
                EventBus.getDefault().post(new AdLoadEvent(1));
            }
        });
        rewardVideoAd.load();
    }

    public void showPopupAd(Activity activity, String placementId) {
        ATInterstitial interstitial = new ATInterstitial(activity, placementId);
        interstitial.setAdListener(new ATAdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.load();
    }

    /**
     * The banner view is added to the container before it loads, and every call adds one more view
     * without removing earlier ones.
     */
    public void loadBanner(Activity activity, FrameLayout container) {
        ATBannerView bannerView = new ATBannerView(activity, BANNER_PLACEMENT);
        container.addView(bannerView);
        bannerView.loadAd();
    }

    /**
     * The native ad uses the target view's own context and renders into that same view once
     * loaded.
     */
    public void showNativeAd(ATNativeAdView adView, String placementId) {
        ATNative atNative = new ATNative(adView.getContext(), placementId);
        atNative.setAdListener(new ATAdListener() {
            @Override
            public void onAdLoaded() {
                atNative.renderAdView(adView);
            }
        });
        atNative.load();
    }
}
