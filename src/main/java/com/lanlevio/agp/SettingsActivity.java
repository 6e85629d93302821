/*
 * Settings screen that shows a fixed version label and opens the privacy or protocol screen when
 * the matching row is tapped.
 */
package com.lanlevio.agp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.app.R;

import app.ui.dialog.ExitHelper;
import lib.display.screen.ScreenHelper;

public class SettingsActivity extends AppCompatActivity {

    private RelativeLayout privacyLayout;
    private RelativeLayout userLayout;
    private RelativeLayout versionLayout;
    private TextView versionText;

    /**
     * Each handler starts a new activity on top, and settings stays in the back stack beneath it.
     */
    private void openPrivacy(View view) {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    private void openProtocol(View view) {
        startActivity(new Intent(this, ProtocolActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.apply(this);
        ExitHelper.setupWindow(this);
        setContentView(R.layout.activity_settings);
        this.privacyLayout = findViewById(R.id.rlPrivate);
        this.userLayout = findViewById(R.id.rlUser);
        this.versionLayout = findViewById(R.id.rlVersion);
        // The label comes from a literal in code, so it changes only when this line is edited.
        this.versionText = findViewById(R.id.tvVersion);
        this.versionText.setText("v2.0.0");
        this.privacyLayout.setOnClickListener(view -> openPrivacy(view));
        // The user row opens ProtocolActivity through openProtocol.
        this.userLayout.setOnClickListener(view -> openProtocol(view));
    }
}
