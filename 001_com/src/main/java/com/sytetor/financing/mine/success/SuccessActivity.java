/*
 * Shows the result screen after a transfer-back request (tradeType "1") or a lending order
 * (tradeType "2"). extraInit copies the intent extras into fields and chooses titles, labels and
 * visible sections from tradeType and productType. initView styles the status bar and wires the
 * clicks. The back area, both bottom buttons and the hardware back key all go through
 * showGestureEditIfNeeded, which stores a marker in the preference cache and starts MainActivity.
 * tv_look opens a records screen chosen by productType, then closes this one.
 */
package com.sytetor.financing.mine.success;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.home.investmoney.jiqianbao.JiQianBaoRecorderActivity;
import com.sytetor.financing.home.investmoney.newproduct.JqtRecorderActivity;
import com.sytetor.financing.home.investmoney.santou.SantouRecorderActivity;
import com.sytetor.financing.home.investmoney.zhuoyuelicai.ZhuoYueRecorderActivity;
import com.sytetor.financing.start.MainActivity;

import io.reactivex.functions.Consumer;

public class SuccessActivity extends AbsBaseActivity {
    @BindView(R.id.rel_top)
    RelativeLayout rel_top;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_money_name)
    TextView tv_money_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rel_time)
    RelativeLayout rel_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_earn_name)
    TextView tv_earn_name;
    @BindView(R.id.tv_earn)
    TextView tv_earn;
    @BindView(R.id.ll_redeem)
    LinearLayout ll_redeem;
    @BindView(R.id.ll_invest)
    LinearLayout ll_invest;
    @BindView(R.id.tv_redeem)
    TextView tv_redeem;
    @BindView(R.id.tv_invest)
    TextView tv_invest;

    /**
     * All six values come from intent extras in extraInit; a missing extra is stored as "" rather
     * than null.
     */
    String tradeType;//1：转回 2：出借
    String applyTime;//申请时间
    public String buyMoney;//投资金额
    public String productType;//1：集钱包  2：卓越定期  5：集钱通  6：乐享转让
    public String investData;//投资期限
    public String repayway;//还款方式


    @Override
    public void initView() {
        setStatusBarCompat(rel_top, 2);
        bindClicks();
    }

    /**
     * Every handler is registered through mRxManager.
     */
    void bindClicks() {
        RxViewUtil.clicks(mRxManager, ll_back, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showGestureEditIfNeeded();
            }
        });
        RxViewUtil.clicks(mRxManager, tv_redeem, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showGestureEditIfNeeded();
            }
        });
        RxViewUtil.clicks(mRxManager, tv_look, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // productType picks the records screen: "1", "2", "5" and "6" each map to one
                // activity; any other value, including "", starts nothing.
                if ("1".equals(productType)) {
                    ((BaseHelperUtil) mHelperUtil).startAty(JiQianBaoRecorderActivity.class);
                } else if ("2".equals(productType)) {
                    ((BaseHelperUtil) mHelperUtil).startAty(ZhuoYueRecorderActivity.class);
                } else if ("5".equals(productType)) {
                    ((BaseHelperUtil) mHelperUtil).startAty(JqtRecorderActivity.class);
                } else if ("6".equals(productType)) {
                    ((BaseHelperUtil) mHelperUtil).startAty(SantouRecorderActivity.class);
                }

                // finish runs in every case, so an unknown productType just closes the screen.
                finish();
            }
        });
        RxViewUtil.clicks(mRxManager, tv_invest, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showGestureEditIfNeeded();
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void extraInit() {
        // Each extra is read twice, and a null is replaced by "", so the later equals checks and
        // the "¥ " concatenations never see null.
        tradeType = getIntent().getStringExtra("tradeType") == null ? "" :getIntent().getStringExtra("tradeType");
        applyTime = getIntent().getStringExtra("applyTime") == null ? "" :getIntent().getStringExtra("applyTime");
        buyMoney = getIntent().getStringExtra("buyMoney") == null ? "" :getIntent().getStringExtra("buyMoney");
        String expectedRevenue = getIntent().getStringExtra("expectedRevenue") == null ? "" :getIntent().getStringExtra("expectedRevenue");//预期收益
        productType = getIntent().getStringExtra("productType") == null ? "" :getIntent().getStringExtra("productType");
        investData = getIntent().getStringExtra("investData") == null ? "" :getIntent().getStringExtra("investData");
        repayway = getIntent().getStringExtra("repayway") == null ? "" :getIntent().getStringExtra("repayway");

        // applyTime is formatted as month/day hour:minute by DateUtil.
        tv_date.setText(DateUtil.format(applyTime, "MM/dd HH:mm"));
        // Transfer-back branch: shows the redeem section, hides the invest section and labels the
        // amounts as the transferred sum and its return.
        if ("1".equals(tradeType)) {
            tv_title.setText("转回申请提交成功");
            tv_type.setText("详情");
            ll_redeem.setVisibility(View.VISIBLE);
            ll_invest.setVisibility(View.GONE);
            tv_money_name.setText("转回金额");
            tv_money.setText("¥ " + buyMoney);
            tv_earn_name.setText("转回获得");
            tv_earn.setText("¥ " + expectedRevenue);
        } else if (("2").equals(tradeType)) {
            ll_redeem.setVisibility(View.GONE);
            ll_invest.setVisibility(View.VISIBLE);
            tv_money.setText("¥ " + buyMoney);
            tv_earn.setText("¥ " + expectedRevenue);
            if ("1".equals(productType)) {
                tv_title.setText("出借成功");
                tv_type.setText("集钱包");
                tv_money_name.setText("出借金额");
                tv_earn_name.setText("预期月获得");
            } else if ("2".equals(productType)) {
                tv_title.setText("出借成功");
                tv_type.setText("卓越定期");
                tv_money_name.setText("出借金额");
                tv_earn_name.setText("预期获得");
                rel_time.setVisibility(View.VISIBLE);
                // The receiver is the literal, so this is true when repayway is "2", "4" or "" (an
                // empty string ends every string). For example, repayway "2" with investData "12"
                // shows "12个月", while repayway "1" with investData "30" shows "30天".
                if ("2".endsWith(repayway) || "4".endsWith(repayway)) {
                    tv_time.setText(investData + "个月");
                } else {
                    tv_time.setText(investData + "天");
                }
            } else if ("5".equals(productType)) {
                tv_title.setText("出借成功");
                tv_type.setText("集钱通");
                tv_money_name.setText("出借金额");
                tv_earn_name.setText("预期获得");
                rel_time.setVisibility(View.VISIBLE);
                // Same month/day rule as the productType "2" branch.
                if ("2".endsWith(repayway) || "4".endsWith(repayway)) {
                    tv_time.setText(investData + "个月");
                } else {
                    tv_time.setText(investData + "天");
                }
            } else if ("6".equals(productType)) {
                tv_title.setText("出借成功");
                tv_type.setText("乐享转让");
                tv_money_name.setText("转让价格");
                tv_earn_name.setText("预期获得");
                tv_money.setText("¥ " + buyMoney);
                tv_earn.setText("¥ " + expectedRevenue);
                rel_time.setVisibility(View.VISIBLE);
                // For productType "6" the term is always shown in days, whatever repayway holds.
                tv_time.setText(investData + "天");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key starts MainActivity and then still passes the event to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGestureEditIfNeeded();

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The bundle is empty. "successType" is saved as "investHome" in the application preference
     * cache before MainActivity is started, so the value is already stored when that start
     * happens.
     */
    private void showGestureEditIfNeeded() {
        Bundle bundle = new Bundle();
        CacheCoreFactory.getPreferenceCache(JmApplicationLike.getApp()).save("successType", "investHome");
        ((BaseHelperUtil) mHelperUtil).startAty(MainActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

}
