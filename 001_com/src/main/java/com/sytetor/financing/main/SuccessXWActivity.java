/*
 * Shows the confirmation screen after an investment or reservation succeeds, and sends the user on
 * from it. onCreate inflates the layout, injects the views, fills them from intent extras in
 * onPermissionAllowed, and then wires the two buttons. The "productType" extra picks one of two
 * label sets, "1" or "2"; any other value leaves the layout's own texts. btn_ok and the back key
 * both end in onCancelDialog. btn_recorder opens a record screen chosen by the same type and then
 * closes this one.
 */
package com.sytetor.financing.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.main.home.investmoney.InvestMoneyActivity;
import com.sytetor.financing.main.invest.investrecorder.InvestRecorderActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

/**
 * 投资(预约投资)成功页面
 * 描述：此类描述的是:投资(预约投资)成功页面
 */
public class SuccessXWActivity extends AppActivity implements View.OnClickListener {
    /**
     * Holds the same extra as productType. onClick reads this copy to decide which record screen
     * to open.
     */
    public String investProductType;
    public String productType, moneyManageId;

    /**
     * productType 取值:
     * 1---集钱包+预约投资
     * 2---卓越理财投资
     */
    @InjectView(R.id.tv_type_name)
    TextView tv_type_name;

    @InjectView(R.id.tv_invest_name)
    TextView tv_invest_name;

    @InjectView(R.id.tv_invest_money_name)
    TextView tv_invest_money_name;

    @InjectView(R.id.tv_invest_money)
    TextView tv_invest_money;

    @InjectView(R.id.tv_invest_earn_name)
    TextView tv_invest_earn_name;

    @InjectView(R.id.tv_invest_earn)
    TextView tv_invest_earn;

    @InjectView(R.id.btn_ok)
    TextView btn_ok;

    @InjectView(R.id.btn_recorder)
    TextView btn_recorder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_invest);
        // Injection has to follow setContentView, because the views are looked up in the inflated
        // layout. onPermissionAllowed comes after it because it writes to the injected fields.
        ButterKnife.inject(this);
        onPermissionAllowed();
        initListeners();
    }

    private void onPermissionAllowed() {
        // Missing extras come back null. A null productType matches neither branch below, so only
        // the title bar is built and the layout texts stay unchanged.
        productType = getIntent().getStringExtra("productType");
        investProductType = getIntent().getStringExtra("productType");
        moneyManageId = getIntent().getStringExtra("moneyManageID");
        String buyMoney = getIntent().getStringExtra("buyMoney");
        String expectedRevenue = getIntent().getStringExtra("expectedRevenue");
        // The builder collects the title chosen in either branch, and build() at the end applies
        // it. Any title set after build() would not be used.
        DefaultTitleBar.DefaultBuilder defaultBuilder = new DefaultTitleBar.DefaultBuilder(this).setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1);
        if ("1".equals(productType)) {
            defaultBuilder.setTitle("\u6210\u529f");
            tv_type_name.setText("\u96c6\u94b1\u5305+");
            tv_type_name.setTextColor(ResUtil.getColor(this, R.color.colorF6AB00));
            tv_invest_name.setText("\u9884\u7ea6\u6295\u8d44\u6210\u529f");
            tv_invest_money_name.setText("\u9884\u7ea6\u6295\u8d44\u91d1\u989d");
            // Type 1 parses both amounts and formats them with "###,##0.00", so "12345.6" is shown
            // as 12,345.60 followed by the unit suffix. Double.parseDouble throws on null or
            // non-numeric text, so this branch needs both buyMoney and expectedRevenue as numeric
            // strings.
            tv_invest_money.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(buyMoney)) + "\u5143");
            tv_invest_earn_name.setText("\u9884\u671f\u6708\u6536\u76ca");
            tv_invest_earn.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(expectedRevenue)) + "\u5143");
            btn_recorder.setText("\u67e5\u770b\u9884\u7ea6\u6295\u8d44\u8bb0\u5f55");
        } else if ("2".equals(productType)) {
            defaultBuilder.setTitle("\u6295\u8d44\u6210\u529f");
            tv_type_name.setText("\u5353\u8d8a\u7406\u8d22");
            tv_type_name.setTextColor(ResUtil.getColor(this, R.color.color026BB5));
            tv_invest_name.setText("\u6295\u8d44\u6210\u529f");
            tv_invest_money_name.setText("\u6295\u8d44\u91d1\u989d");
            // Type 2 shows the extras exactly as passed, without parsing or digit grouping. Any
            // formatting must therefore already be in the strings.
            tv_invest_money.setText(buyMoney + "\u5143");
            tv_invest_earn_name.setText("\u9884\u671f\u6536\u76ca");
            tv_invest_earn.setText(expectedRevenue + "\u5143");
            btn_recorder.setText("\u67e5\u770b\u6295\u8d44\u8bb0\u5f55");
        }
        defaultBuilder.build();
    }

    private void initListeners() {
        btn_ok.setOnClickListener(this);
        btn_recorder.setOnClickListener(this);
    }

    @Override
    public void onCancelDialog() {
        // TextUtils.isEmpty is true for both null and "". Only in that case is the "successType"
        // preference set to "investHome" and MainActivity started. finish() runs in every case.
        if (TextUtils.isEmpty(productType)) {
            Intent intent = new Intent(SuccessXWActivity.this, MainActivity.class);
            Preference.getInstance().put("successType", "investHome");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the same exit path as btn_ok.
        super.onBackPressed();
        onCancelDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                onCancelDialog();
                break;
            case R.id.btn_recorder:
                // 复用基类中的 intent
                if ("1".equals(investProductType)) {
                    // For type "1", the inherited intent is pointed at InvestMoneyActivity and no
                    // extras are added here.
                    intent.setClass(SuccessXWActivity.this, InvestMoneyActivity.class);
                    startActivity(intent);

                } else if (!TextUtils.isEmpty(moneyManageId)) {
                    intent.setClass(SuccessXWActivity.this, InvestRecorderActivity.class);
                    intent.putExtra("productType", investProductType);
                    intent.putExtra("moneyManageID", moneyManageId);
                    startActivity(intent);
                }
                // Runs in every btn_recorder case, so the screen closes even when nothing was
                // launched.
                finish();
                break;
        }
    }

}
