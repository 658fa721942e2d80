/*
 * Shows a screen with a fixed title bar. onCreate sets the layout, injects views, then builds the
 * title bar at once. The click and response callbacks are implemented with empty bodies.
 */
package com.sytetor.financing.main.home.earntotal;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONObject;

public class EarnTotalActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recharge);
        ButterKnife.inject(this);

        // onPermissionAllowed is called directly here, not in answer to a request, so the title
        // bar is built on every creation, after views are injected.
        onPermissionAllowed();
    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("综合收益")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        
    }

    @Override public void onClick(View v) {

    }

    @Override
    public void onResponse(String flag, JSONObject parent) {
    }
}
