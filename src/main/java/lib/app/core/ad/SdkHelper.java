/*
 * Lazy singleton that starts the ad SDK with the given context; the isInited check makes repeated
 * init calls do nothing, and AdManager.getAdType reads the same flag.
 */
package lib.app.core.ad;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Sets the ad SDK up once. StartActivity calls it only after the privacy dialog is agreed to.
 */
public class SdkHelper {
    private static SdkHelper instance;

    public static synchronized SdkHelper getInstance() {
        if (instance == null) instance = new SdkHelper();
        return instance;
    }

    public void init(Context context) {
        if (!ATSDK.isInited()) ATSDK.init(context);
    }
}
