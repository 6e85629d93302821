/*
 * Stand-in for the ad SDK (com.anythink), which no registry serves: no network and no ad server.
 * Only the members that AdManager, SdkHelper and the layouts call; each ad is a plain placeholder.
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ATSDK {
    private static boolean inited;

    /**
     * Ignores the context and only sets a flag; the real init also takes the app's ID and key.
     */
    public static void init(Context context) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    /** The view every ad shows in place of a real one. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("广告 · " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
