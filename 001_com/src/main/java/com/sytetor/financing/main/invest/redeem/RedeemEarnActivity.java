/*
 * Shows three money amounts, passed in as Intent string extras, each formatted with two decimals
 * and a 元 suffix under a fixed title bar. onCreate must set the layout before ButterKnife.inject,
 * so that the fields are bound when onPermissionAllowed fills them.
 */
package com.sytetor.financing.main.invest.redeem;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class RedeemEarnActivity  extends AppActivity {

    @InjectView(R.id.tv_earning_invest)
    TextView tv_earning_invest;
    @InjectView(R.id.tv_earning_sign)
    TextView tv_earning_sign;
    @InjectView(R.id.tv_earning_money)
    TextView tv_earning_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_redem_earn);
        ButterKnife.inject(this);
        onPermissionAllowed();
    }

    private void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this).setTitle("理财收益")
                .setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1).build();

        String tv_earning_invest_str = getIntent().getStringExtra("earning_invest");
        String tv_earning_sign_str = getIntent().getStringExtra("earning_sign");
        String tv_earning_money_str = getIntent().getStringExtra("earning_money");
        // All three extras must be non-empty, otherwise none is written and the views keep their
        // layout text. A non-numeric extra makes Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(tv_earning_invest_str) && !TextUtils.isEmpty(tv_earning_sign_str) && !TextUtils.isEmpty(tv_earning_money_str)){
            // If the helper applies the pattern as DecimalFormat does, "1234.5" shows as 1,234.50元
            // and "0" as 0.00元.
            tv_earning_invest.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(tv_earning_invest_str)) + "元");
            tv_earning_sign.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(tv_earning_sign_str)) + "元");
            tv_earning_money.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(tv_earning_money_str)) + "元");
        }
    }

}
