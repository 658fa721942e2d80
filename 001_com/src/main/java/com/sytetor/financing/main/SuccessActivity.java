/*
 * Shows the result page after a recharge, a bank card binding, a trade password change or a
 * redeem, chosen by the "type" intent extra. onCreate reads the extras into the public fields,
 * sets the title and texts for the matching type, then wires the OK button. The OK button and the
 * back key both go through onCancelDialog. For the two recharge types it records a successType
 * preference and opens MainActivity before finishing.
 */
package com.sytetor.financing.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class SuccessActivity extends AppActivity implements View.OnClickListener {

    @InjectView(R.id.tv_response_result)
    TextView tv_response_result;

    @InjectView(R.id.dispose_result_time_tv)
    TextView dispose_result_time_tv;

    @InjectView(R.id.tv_success_addcard_scrib)
    TextView tv_success_addcard_scrib;

    @InjectView(R.id.btn_ok)
    TextView btn_ok;

    @InjectView(R.id.ln_tzcg)
    LinearLayout ln_tzcg;

    @InjectView(R.id.ln_tzsb)
    LinearLayout ln_tzsb;

    @InjectView(R.id.tv_cgts_riqi)
    TextView tv_cgts_riqi;

    @InjectView(R.id.rel_buy_money)
    RelativeLayout rel_buy_money;

    @InjectView(R.id.dispose_result_money)
    TextView dispose_result_money;

    /**
     * Empty string when the extra is missing, so the equals checks against literals never see
     * null.
     */
    public String type;//界面判断类型


    public String redeemStatus;//转出状态

    public String applyTime;//申请时间

    public String buyMoney;//申请金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.inject(this);
        loadContent();
        bindListeners();
    }

    private void loadContent() {
        type=(getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type"));//界面判断类型

        redeemStatus=(getIntent().getStringExtra("redeemStatus") == null ? "" : getIntent().getStringExtra("redeemStatus"));//转出状态

        applyTime=(getIntent().getStringExtra("applyTime") == null ? "" : getIntent().getStringExtra("applyTime"));//申请时间

        // A missing or empty amount becomes "0", so parseDouble below gets a number in those two
        // cases; any other text is passed on as given.
        buyMoney=(getIntent().getStringExtra("buyMoney") == null ? "0" : getIntent().getStringExtra("buyMoney"));//申请金额

        if ("".equals(buyMoney)){
            buyMoney="0";
        }

        // The builder is built only inside a matching branch, so an unknown type leaves the page
        // without this title bar.
        DefaultTitleBar.DefaultBuilder mDefaultBuilder=new DefaultTitleBar.DefaultBuilder(this).
                setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1);

        if ("accountRecharge".equals(type)) {
            //账户充值
            btn_ok.setText("确定");
            rel_buy_money.setVisibility(View.VISIBLE);
            // The pattern groups thousands and keeps two decimals: 1234.5 shows as 1,234.50, and 0
            // as 0.00.
            dispose_result_money.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(buyMoney)));
            mDefaultBuilder.setTitle("充值").build();
            tv_response_result.setText("恭喜！充值成功");
            dispose_result_time_tv.setText("资金预计在60秒内到达你的账户\n具体时间取决于银行");

        } else if ("boundRecharge".equals(type)) {
            //绑定银行卡
            mDefaultBuilder.setTitle("关联银行卡").build();
            tv_response_result.setText("恭喜！绑定银行卡成功");

        } else if ("modifyPassword".equals(type)) {
            //修改交易密码
            mDefaultBuilder.setTitle("修改交易密码").build();
            tv_response_result.setText("修改密码成功");
            dispose_result_time_tv.setText("");

        } else if ("accountRedeem".equals(type)) {
            //账户转出
            mDefaultBuilder.setTitle("转出信息").build();

            // For a redeemStatus other than "1" or "0", only the title is set and both layouts
            // keep their layout visibility.
            if ("1".equals(redeemStatus)) {//转出成功页面
                ln_tzcg.setVisibility(View.VISIBLE);
                ln_tzsb.setVisibility(View.GONE);

                rel_buy_money.setVisibility(View.VISIBLE);
                dispose_result_money.setText(CommonUtil.decimalFormat("###,##0.00").format(Double.parseDouble(buyMoney)));

                tv_response_result.setText("恭喜，转出成功");
                dispose_result_time_tv.setText("请到我的账户查看资金状况");

            } else if ("0".equals(redeemStatus)) {//转出失败页面
                ln_tzcg.setVisibility(View.GONE);
                ln_tzsb.setVisibility(View.VISIBLE);
                tv_cgts_riqi.setText(applyTime);

            }
        }
    }

    private void bindListeners() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onCancelDialog() {
        // Only the two recharge types go back to MainActivity; the password and redeem pages just
        // close.
        if ("accountRecharge".equals(type) || "boundRecharge".equals(type)) {
            Intent intent = new Intent(this, MainActivity.class);
            Preference.getInstance().put("successType", "successType");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same exit path as the OK button, so back
        // and OK lead to the same next screen.
        super.onBackPressed();


        onCancelDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                onCancelDialog();

                break;
            default:
                break;
        }
    }


}
