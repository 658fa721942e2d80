/*
 * Base activity held in portrait from onCreate, with helpers that style the status bar through
 * StatusBarCompat when statusBarEnabled is true.
 */
package com.sytetor.financing.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sytetor.financing.R;
import com.sytetor.financing.utils.StatusBarCompat;

public class StepTitleBarActivity extends AppCompatActivity {
    public boolean statusBarEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Builds a status bar setting for rootView with the given type and icon background, then
     * applies it. Setting statusBarEnabled to false makes this and applyDefaultStatusBar do
     * nothing.
     */
    protected void applyStatusBar(View rootView, int type) {
        if (statusBarEnabled) {
            new StatusBarCompat.Builder(this)
                    .setColor(0)
                    .setView(rootView)
                    .setType(type)
                    .setIconBackground(R.color.status_bar_icon_background)
                    .build()
                    .apply();
        }
    }

    protected void applyDefaultStatusBar(View photoLayout) {
        // Shortcut that applies type 1 to the given view.
        applyStatusBar(photoLayout, 1);
    }
}
