/*
 * Agreement page built on BaseWebActivity. It uses its own layout, sends the literal user agent
 * "user", and closes the screen when the close text is tapped.
 */
package com.sytetor.financing.common.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.financing.R;

public class AgreementWebActivity extends BaseWebActivity implements View.OnClickListener {
    @BindView(R.id.tv_agreement_close)
    TextView tv_close;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWebSettings() {
        super.initWebSettings();
        // Replaces the whole default user agent string, not just part of it.
        webView.getSettings().setUserAgentString("user");
        // tv_close must already be bound when initView calls initWebSettings.
        tv_close.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_agreement_close){
            finish();
        }
    }
}
