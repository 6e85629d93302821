/*
 * Reuses PrivacyActivity's screen and only swaps in the user agreement text through
 * getTextResource.
 */
package com.lanlevio.agp;

import com.lanlevio.app.R;

/**
 * Shows the user agreement, in the same scrolling view as the privacy policy.
 */
public class ProtocolActivity extends PrivacyActivity {

    @Override
    protected int getTextResource() {
        return R.string.user_agreement;
    }
}
