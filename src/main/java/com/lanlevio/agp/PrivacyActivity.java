/*
 * Shows one string resource in the activity_text layout; subclasses pick the string by overriding
 * getTextResource, which onCreate reads once.
 */
package com.lanlevio.agp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.app.R;

import app.ui.dialog.ExitHelper;
import lib.display.screen.ScreenHelper;

/**
 * Shows the privacy policy in a scrolling view.
 */
public class PrivacyActivity extends AppCompatActivity {

    protected int getTextResource() {
        return R.string.privacy_policy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density scaling runs before setContentView so the layout is inflated at the scaled
        // density.
        ScreenHelper.apply(this);
        ExitHelper.setupWindow(this);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tvText)).setText(getTextResource());
    }
}
