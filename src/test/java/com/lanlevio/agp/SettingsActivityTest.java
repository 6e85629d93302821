/*
 * Tests the settings screen: it shows the version string, and its two rows open the policy and
 * agreement screens with their texts.
 */
package com.lanlevio.agp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lanlevio.app.R;

import org.junit.Test;

public class SettingsActivityTest extends AppSandbox {

    @Test
    public void showsVersionAndOpensPolicyAndAgreement() {
        View settings = start(SettingsActivity.class).getWindow().getDecorView();
        assertEquals("v2.0.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
        click(settings, R.id.rlPrivate);
        assertOpensText(PrivacyActivity.class, R.string.privacy_policy);
        click(settings, R.id.rlUser);
        assertOpensText(ProtocolActivity.class, R.string.user_agreement);
    }
}
