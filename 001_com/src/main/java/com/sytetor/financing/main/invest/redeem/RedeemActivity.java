/*
 * Runs the screen where a user transfers money out ("转出") of an account. onCreate binds the views
 * and sets up the title bar and listeners. Each onResume calls the interactor, whose replies come
 * back through onResponse as "RedeemInfo" (balance, limits and the required multiple) or "Redeem"
 * (the result of a submit). The amount watcher keeps the input to at most two decimals and at most
 * one million, and keeps the submit button and the "all" checkbox in step with it. A submit checks
 * the amount against the stored limits and then opens the earnings dialog. Its confirmation is
 * kept in backObject, sent through the interactor and read again when the result arrives.
 */
package com.sytetor.financing.main.invest.redeem;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.dialog.BaseDialog;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.DotCacheBean;
import com.sytetor.financing.entity.Redeem;
import com.sytetor.financing.main.AgreementWebActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.SuccessRedeemActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.widget.edit.EditCursorWatcher;
import com.sytetor.financing.utils.SPUtils;
import com.sytetor.financing.view.paragraph.ParagraphViewGroup;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, checkbox and response listener, so onClick and onCheckedChanged switch on
 * the view id and onResponse switches on the type string.
 */
public class RedeemActivity extends AppActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, BaseSuccessResponseView {

    @InjectView(R.id.et_redeem_money)//转出金额输入框
    EditText et_redeem_money;

    @InjectView(R.id.tv_hint)
    TextView tv_hint;

    @InjectView(R.id.tv_redeem_totle)
    TextView tv_redeem_totle;

    @InjectView(R.id.cb_redeem_all)
    CheckBox cb_redeem_all;

    @InjectView(R.id.line_name)
    View line_name;

    @InjectView(R.id.rel_account_invest)
    RelativeLayout rel_account_invest;

    @InjectView(R.id.tv_redeem_invest)
    TextView tv_redeem_invest;

    @InjectView(R.id.line_invest)
    View line_invest;

    @InjectView(R.id.rel_redeem_earn)
    RelativeLayout rel_redeem_earn;

    @InjectView(R.id.tv_redeem_earn)
    TextView tv_redeem_earn;

    @InjectView(R.id.cb_redeem_earning)
    CheckBox cb_redeem_earning;

    @InjectView(R.id.tv_agreement)
    TextView tv_agreement;

    @InjectView(R.id.btn_redeem)
    TextView btn_redeem;

    @InjectView(R.id.line_popup)
    ParagraphViewGroup line_popup;

    //交互器
    private RedeemInteractor interactor13;

    //获取的信息
    private Redeem redeem;

    /**
     * Mirrors cb_redeem_earning. While it is true, the submit button stays enabled even with no
     * amount, and a submit with no amount sends "0". maxRedeemable stays 0 until redeem info
     * arrives.
     */
    private boolean earningChecked = false;
    // 可转出金额
    private double maxRedeemable;
    //输入的金额
    private String inputMoney;

    /**
     * The rise money formatted with thousands grouping, e.g. "1000" becomes "1,000". It is used
     * only in hint and error texts.
     */
    private String multipleText;
    private String agreementUrl;
    /**
     * Daily and review limits as sent by the server, in units of ten thousand. The checks multiply
     * them by 10000, so "5" means 50000.
     */
    private String dailyLimit;
    private String reviewLimit;
    /**
     * Set from the earnings dialog's confirmation and read by onRedeemResult to fill the success
     * screen. It stays null until the user confirms.
     */
    private RedeemEarningDialog.BackObject backObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        // Injection must come before onPermissionAllowed and initListeners, because both touch the
        // bound views.
        ButterKnife.inject(this);
        onPermissionAllowed();
        initListeners();
        refreshDotCache();
    }

    /**
     * 刷新Dot
     */
    private void refreshDotCache() {
        // Only a click count of exactly 1 has any effect: the current phone number, when known, is
        // stored with value 1 through SPUtils, and "dot_cache_refreshed_event" is posted on
        // rxManager. Any other count, or a missing cache, does nothing.
        DotCacheBean dotCacheBean = JiMeiApplication.getInstance().getDotCache();
        if (dotCacheBean != null) {
            if (dotCacheBean.getClickCount() == 1) {
                if (!TextUtils.isEmpty(JiMeiApplication.getInstance().getCurrentPhone())) {
                    SPUtils.put(this, JiMeiApplication.getInstance().getCurrentPhone(), 1);
                }
                rxManager.post("dot_cache_refreshed_event", null);
            }
        }
    }

    protected void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("转出").setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1).build();
        // The button starts disabled; only the amount watcher or the earnings checkbox can enable
        // it.
        btn_redeem.setEnabled(false);
        btn_redeem.setBackgroundResource(R.drawable.bt_defalt_bg);

    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Created here in onCreate, so it exists before onResume first uses it.
        interactor13 = new RedeemInteractor(this,this);
        tv_agreement.setOnClickListener(this);
        btn_redeem.setOnClickListener(this);
        // Puts the cursor after any existing text.
        et_redeem_money.setSelection(et_redeem_money.length());
        et_redeem_money.addTextChangedListener(moneyWatcher);
        et_redeem_money.addTextChangedListener(new EditCursorWatcher(tv_hint));
        cb_redeem_all.setOnCheckedChangeListener(this);
        cb_redeem_earning.setOnCheckedChangeListener(this);
    }

    /**
     * 设置输入框监听
     */
    private TextWatcher moneyWatcher = new TextWatcher() {
        // Fixes text as it is typed. A leading "." becomes "0.", and more than two decimals are
        // cut off: "12.345" has 6 - 1 - 2 = 3 decimals, so it is cut to "12.34". Each setText
        // calls the watchers again with the fixed text.
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            if (text.toString().contains(".")) {
                if (text.toString().trim().startsWith(".")) {
                    text = "0" + text;
                    et_redeem_money.setText(text);
                    et_redeem_money.setSelection(2);
                }

                if ((text.length() - 1 - text.toString().indexOf(".")) > 2) {
                    text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                    et_redeem_money.setText(text);
                    // Keeps the cursor just after the typed position, or at the end if that would
                    // run past the end of the shortened text.
                    et_redeem_money.setSelection(start > text.length() - 1 ? text.length() : start + 1);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Normal size while there is text; an empty field drops to 16 below.
            et_redeem_money.setTextSize(28);
            inputMoney = "" + et_redeem_money.getText();
            if (inputMoney.startsWith(".")) {
                inputMoney = "0" + inputMoney;
                et_redeem_money.setText(inputMoney);
            }
            // 去掉整数部分的前导0，保留"0."
            while (inputMoney.length() > 1 && inputMoney.startsWith("0") && !inputMoney.startsWith("0.")) {
                // For example "007" becomes "07" and then "7", while "0" and "0.5" stay as they
                // are.
                inputMoney = inputMoney.substring(1);
                et_redeem_money.setText(inputMoney);
            }
            if (et_redeem_money.getSelectionStart() == 0) {
                et_redeem_money.setSelection(inputMoney.length());
            }
            if ("".equals(inputMoney)) {
                et_redeem_money.setTextSize(16);
            } else {
                // Amounts above one million are replaced by "1000000", which runs the watcher
                // again with the capped value.
                if (Double.parseDouble(inputMoney) > 1000000) {
                    et_redeem_money.setText("1000000");
                }
            }
            et_redeem_money.setSelection(et_redeem_money.length());

            // Submit is enabled when the earnings box is checked or the amount is nonzero, the
            // same rule onCheckedChanged applies.
            if (earningChecked) {
                btn_redeem.setEnabled(true);
                btn_redeem.setBackgroundResource(R.drawable.bt_pressed_bg);
            } else {
                if ("".equals(inputMoney) || Double.parseDouble(inputMoney) == 0) {
                    btn_redeem.setEnabled(false);
                    btn_redeem.setBackgroundResource(R.drawable.bt_defalt_bg);
                } else {
                    btn_redeem.setEnabled(true);
                    btn_redeem.setBackgroundResource(R.drawable.bt_pressed_bg);
                }
            }
            try {
                // Keeps the "all" box in step: an amount equal to maxRedeemable checks it, and a
                // smaller one unchecks it. A larger amount leaves it as it is. Checking the box
                // fills the field with the formatted maximum, which re-enters this watcher, but
                // the box is already checked by then, so nothing repeats.
                if (!TextUtils.isEmpty(inputMoney) && maxRedeemable > 0) {
                    double inputMoneyDouble = Double.parseDouble(inputMoney);
                    if (inputMoneyDouble == maxRedeemable) {
                        if (!cb_redeem_all.isChecked()) {
                            cb_redeem_all.setChecked(true);
                        }
                    } else if (inputMoneyDouble < maxRedeemable) {
                        if (cb_redeem_all.isChecked()) {
                            cb_redeem_all.setChecked(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement://查看转出协议
                // Opens agreementUrl, which is null until redeem info has loaded.
                openActivityWithExtra(AgreementWebActivity.class, "url_content", agreementUrl, false);
                break;

            case R.id.btn_redeem://确定转出
                // Nothing happens until showRedeemInfo has stored the redeem data.
                if (redeem != null) {
                    if (TextUtils.isEmpty(inputMoney) || Double.parseDouble(inputMoney) == 0) {
                        // With no amount, a submit is allowed only for earnings alone. The amount
                        // becomes "0" and the dialog opens directly, skipping the checks below.
                        if (!earningChecked) {
                            showHint("请输入转出金额");
                            return;
                        } else {
                            inputMoney = "0";
                            showEarningDialog();
                        }
                    } else {
                        // Checks run in order, and the first failure shows its hint. The amount
                        // fails if it is below 0.01, above maxRedeemable, or not a multiple of the
                        // rise money (100 when none is set) unless it is the whole balance. It
                        // also fails above the daily limit. At or above the review limit it asks
                        // for confirmation first. With rise 100 and a maximum of 1234.56, 250
                        // fails because 250 % 100 = 50, 300 passes, and 1234.56 passes as the full
                        // amount.
                        try {
                            double money = Double.parseDouble(inputMoney);
                            if (money < 0.01) {
                                showHint("转出金额不能低于0.01元");
                            } else if (money > maxRedeemable) {//转出金额大于可转出金额错误
                                showHint("转出金额超过可转出金额，请重新输入");
                            } else if (money < maxRedeemable && money % (TextUtils.isEmpty(redeem.getRiseMoney()) ? 100 : Double.parseDouble(redeem.getRiseMoney())) != 0) {//非全部转出并且输入金额不是倍数的整数倍，错误
                                showHint("转出金额必须是" + multipleText + "的整数倍或\n全部转出,请重新输入");
                            } else if (Double.parseDouble(dailyLimit) * 10000 < Double.parseDouble(inputMoney)) {
                                showHint("单日转出上限为" + dailyLimit + "万元,请重新输入");
                            } else if (Double.parseDouble(reviewLimit) * 10000 <= Double.parseDouble(inputMoney)
                                    && Double.parseDouble(dailyLimit) * 10000 >= Double.parseDouble(inputMoney)) {
                                DialogFactory.create(this, getSupportFragmentManager(), "提示",
                                        "为了资金安全，转出金额达到" + reviewLimit
                                                + "万元时系统启动复核流程，时间为2-3个工作小时，请耐心等待",
                                        "取消", "确定", null, v2 -> showEarningDialog(), 0).showDialog();
                            } else {
                                showEarningDialog();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示利息收益
     */
    private void showEarningDialog() {
        // Passes the amount, and "1" or "0" for the earnings box. On the right button, the dialog
        // hands back a BackObject. Its capital and active-money flag are sent through the
        // interactor, and the object is kept for onRedeemResult.
        RedeemEarningDialog dialog = RedeemEarningDialog.newInstance(inputMoney, earningChecked ? "1" : "0");
        dialog.setRightListener(new BaseDialog.BDRightBtnOnClickListener() {
            @Override
            public void onRightClick(Object data) {
                backObject = (RedeemEarningDialog.BackObject) data;
                if (backObject != null) {
                    interactor13.requestRedeem(backObject.getCapital(), backObject.getHasActiveMoney());
                }
            }
        });
        dialog.showDialog(getSupportFragmentManager(), true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_redeem_all:
                // Checking "all" fills the field with the maximum in "0.00" form, e.g. 1234.5
                // becomes "1234.50". Unchecking leaves the amount alone, and nothing is filled
                // before maxRedeemable is known.
                if (isChecked&&maxRedeemable>0) {
                    et_redeem_money.setText(CommonUtil.decimalFormat("0.00").format(maxRedeemable));
                }
                break;
            case R.id.cb_redeem_earning:
                // Same enabling rule as the amount watcher, so the button follows whichever of the
                // two changed last.
                earningChecked = isChecked;
                if (earningChecked) {
                    btn_redeem.setEnabled(true);
                    btn_redeem.setBackgroundResource(R.drawable.bt_pressed_bg);
                } else {
                    if (TextUtils.isEmpty(inputMoney) || Double.parseDouble(inputMoney) == 0) {
                        btn_redeem.setEnabled(false);
                        btn_redeem.setBackgroundResource(R.drawable.bt_defalt_bg);
                    } else {
                        btn_redeem.setEnabled(true);
                        btn_redeem.setBackgroundResource(R.drawable.bt_pressed_bg);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String type, JSONObject info) {
        // Any other type is ignored.
        switch (type) {
            case "RedeemInfo":
                showRedeemInfo(info);
                break;
            case "Redeem":
                onRedeemResult(info);
                break;
        }
    }

    /**
     * 加载转出信息
     */
    public void showRedeemInfo(JSONObject info) {
        // Stored in the field, which also lets the submit handler go past its first check.
        redeem = new Redeem(info);
        if (redeem.isSuccess()) {
            //获取可转出金额
            if (!TextUtils.isEmpty(redeem.getCurMoney())) {
                // An empty balance leaves maxRedeemable at 0, which turns off both filling and
                // syncing of the "all" box.
                maxRedeemable = Double.parseDouble(redeem.getCurMoney());
                tv_redeem_totle.setText(CommonUtil.moneyFormat().format(maxRedeemable) + "元");
            } else {
                maxRedeemable = 0;
            }

            // The earnings rows are changed only when interest money is present; otherwise they
            // keep their layout state.
            if (!TextUtils.isEmpty(redeem.getInterestMoney())) {
                double investExpectIncome = 0;
                try {
                    // A missing or unparsable value leaves the figure at 0.
                    investExpectIncome = Double.parseDouble(redeem.getInvestExpectIncome());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                double unpayInterest = 0;
                try {
                    String unpaySigninMoney = redeem.getUnpaySigninMoney();
                    String unpayExperienceMoney = redeem.getUnpayExperienceMoney();
                    // Unpaid interest is the sum of sign-in and experience money. If either fails
                    // to parse, the sum stays 0.
                    unpayInterest = Double.parseDouble(unpaySigninMoney) + Double.parseDouble(unpayExperienceMoney);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Four cases, by which of the two figures is positive. When both are positive, all
                // rows show. When only one is, line_name and that figure's own row show. When
                // neither is, all rows are hidden. Checking the earnings box when unpaid interest
                // exists also enables submit through onCheckedChanged.
                if (investExpectIncome > 0 && unpayInterest > 0) {
                    line_name.setVisibility(View.VISIBLE);
                    rel_account_invest.setVisibility(View.VISIBLE);
                    line_invest.setVisibility(View.VISIBLE);
                    rel_redeem_earn.setVisibility(View.VISIBLE);
                    tv_redeem_invest.setText(CommonUtil.moneyFormat().format(investExpectIncome) + "元");
                    tv_redeem_earn.setText(CommonUtil.moneyFormat().format(unpayInterest) + "元");
                    cb_redeem_earning.setChecked(true);
                } else if (investExpectIncome > 0 && unpayInterest <= 0) {
                    line_name.setVisibility(View.VISIBLE);
                    rel_account_invest.setVisibility(View.VISIBLE);
                    line_invest.setVisibility(View.GONE);
                    rel_redeem_earn.setVisibility(View.GONE);
                    tv_redeem_invest.setText(CommonUtil.moneyFormat().format(investExpectIncome) + "元");
                } else if (investExpectIncome <= 0 && unpayInterest > 0) {
                    line_name.setVisibility(View.VISIBLE);
                    rel_account_invest.setVisibility(View.GONE);
                    line_invest.setVisibility(View.GONE);
                    rel_redeem_earn.setVisibility(View.VISIBLE);
                    tv_redeem_earn.setText(CommonUtil.moneyFormat().format(unpayInterest) + "元");
                    cb_redeem_earning.setChecked(true);
                } else {
                    line_name.setVisibility(View.GONE);
                    rel_account_invest.setVisibility(View.GONE);
                    line_invest.setVisibility(View.GONE);
                    rel_redeem_earn.setVisibility(View.GONE);
                }
            }
            //转出协议URL
            agreementUrl = redeem.getRedeemDebtURL();
            dailyLimit = redeem.getHeightLimitPerDay();
            reviewLimit = redeem.getAuditLimitMoney();
            //加息倍数
            String rise = redeem.getRiseMoney();
            if (!TextUtils.isEmpty(rise)) {
                // For example, "1000" gives "1,000". The hint asks for multiples only when the
                // multiple is at least 100.
                multipleText = CommonUtil.decimalFormat("###,###").format(Double.parseDouble(rise));
                if (Double.parseDouble(rise) >= 100) {
                    tv_hint.setText("请输入" + multipleText + "的整数倍");
                } else {
                    tv_hint.setText("请输入转出金额");
                }
                // The tip paragraph, with dailyLimit and the allowed times, is set only when rise
                // money is present.
                String s = "1.单日转出上限为" + dailyLimit + "万元，每天" + redeem.getTurnOutTimeValue() + "可申请转出；\n"
                        + "2.申请转出时如遇部分本金不可转出，说明此部分资金所对应债权到期正在匹配中，须次日方可申请；\n"
                        + "3.活动收益包括签到收益和体验金收益。";
                line_popup.setParagraphsWithColor(s, R.color.colorA8A8A8);
            }

        } else if (redeem.isFailure()) {
            showHint(redeem.getMessage());
        }
    }

    /**
     * 确认转出接口请求结果
     */
    public void onRedeemResult(JSONObject info) {
        // A local Redeem, so the field set by showRedeemInfo is left untouched.
        Redeem redeem = new Redeem(info);
        if (redeem.isSuccess()) {
            // The success screen needs the confirmed capital and earning, so a success without
            // backObject does nothing.
            if (backObject != null) {
                Intent intent = new Intent(RedeemActivity.this, SuccessRedeemActivity.class);
                intent.putExtra("buyMoney", backObject.getCapital());
                intent.putExtra("expectedRevenue", backObject.getEarning());
                startActivity(intent);
                finish();
            }
        } else {
            showHint(redeem.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate; its replies arrive in
        // onResponse.
        interactor13.getBaseUrl();
    }

    @Override
    public void onRetry(String type, String url, String json, String needLogin) {
        super.onRetry(type, url, json, needLogin);
        try {
            JSONObject object = new JSONObject(json);
            // Boolean.parseBoolean gives true only for "true" in any letter case, so null or other
            // text means no login. A bad JSON string is only logged, and nothing is resent.
            boolean userLogin = Boolean.parseBoolean(needLogin);
            interactor13.postJson(type, url, object, userLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
