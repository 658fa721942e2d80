/*
 * Lets the user enter an amount for one product, checks it against the product's limits and the
 * account balance, and submits the investment. The limits come from the investEntiy extra in
 * onCreate. Rates, balance, agreement links and account state come from the "InvestInfoBefore"
 * reply that onResume requests each time the screen comes back. Typing runs moneyWatcher, which
 * normalises the text, keeps parsedMoney and the estimated earnings current, and enables the
 * button; the button's onClick validates the amount and then goes through checkAndInvest to
 * submitInvest. Every server reply, including the recharge and bank-card steps started from
 * dialogs, arrives in onResponse by tag.
 */
package com.sytetor.financing.main.invest.investonce;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.CunGuanWebActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.BasePowfullDialog;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.BaseEntity;
import com.sytetor.financing.entity.InvestEntiy;
import com.sytetor.financing.entity.InvestInfo;
import com.sytetor.financing.entity.InvestSuccess;
import com.sytetor.financing.main.AgreementWebActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.SuccessXWActivity;
import com.sytetor.financing.main.account.bankcard.SupportBankCardActivity;
import com.sytetor.financing.main.account.recharge.RechargeActivity;
import com.sytetor.financing.main.account.recharge.RechargeInteractor;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.widget.edit.EditCursorWatcher;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestActivity extends AppActivity implements OnClickListener, BaseSuccessResponseView {

    //编辑框内输入的金额
    private String inputMoney;
    //预约投资和立即投资
    String productType;
    //银行利率
    String bankRate = "0";
    /**
     * Rates are kept as strings and parsed with Double.parseDouble on every edit; baseRate and
     * extraRate are set to "0" when empty so that parsing always gets a number. annualRate stays
     * null until handleInvestInfo fills it.
     */
    String baseRate, extraRate, annualRate, moneyManageId;
    private double minMoney = 0;      //设置最小起投金额
    /**
     * Double.MAX_VALUE when the product has no limit, so the upper check in onClick can never
     * fail.
     */
    private double maxMoney = 0;      //设置最大起投金额
    /**
     * A step of 0 turns off the multiple-of check in onClick.
     */
    private double moneyStep = 0;    //设置最小递增
    /**
     * The number last parsed by moneyWatcher, or 0 when the field is empty; onClick and
     * checkAndInvest read this value, while submitInvest sends the inputMoney text.
     */
    private double parsedMoney = 0;  //解析后的金额
    //账户余额
    private Double accountBalance = 0d;
    /**
     * agreementUrl is opened for product type "1" and agreementUrlBackup for any other type; both
     * stay null until handleInvestInfo receives the free-debt and termed-debt links.
     */
    String agreementUrl, agreementUrlBackup;
    @InjectView(R.id.et_invest_money)
    EditText et_invest_money;
    @InjectView(R.id.tv_hint)
    TextView tv_hint;
    @InjectView(R.id.bt_invest)
    TextView bt_invest;
    @InjectView(R.id.tv_invest_agreement)
    TextView tv_invest_agreement;
    @InjectView(R.id.tv_invest_earn_day)
    TextView tv_invest_earn_day;
    @InjectView(R.id.tv_invest_earn_bank)
    TextView tv_invest_earn_bank;
    @InjectView(R.id.tv_invest_yue)
    TextView tv_invest_yue;
    InvestInteractor investInteractor;
    RechargeInteractor rechargeInteractor;
    InvestEntiy investEntity;
    /**
     * Null until the first InvestInfoBefore reply. onClick ignores the button until then, and
     * checkAndInvest depends on it being set.
     */
    InvestInfo investInfo;
    /**
     * Sent with every submit. It becomes "true" only after the user accepts the not-enough-money
     * dialog in handleInvestResult, and it is not reset afterwards.
     */
    String buyConfirmed = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest);
        ButterKnife.inject(this);
        // Runs after inject because it writes to bt_invest and tv_hint.
        onPermissionAllowed();
        bindListeners();
    }


    /**
     * Reads the limits from the investEntiy extra. An empty start or rise value becomes 0; an empty
     * limit leaves the amount uncapped.
     */
    protected void onPermissionAllowed() {
        // Both interactors report back to this activity's onResponse.
        investInteractor = new InvestInteractor(this, this);
        rechargeInteractor = new RechargeInteractor(this, this);

        // The button starts disabled; moneyWatcher enables it once the amount reaches 1.
        bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg);
        bt_invest.setEnabled(false);
        investEntity = getIntent().getParcelableExtra("investEntiy");
        if (investEntity != null) {
            productType = investEntity.getProductType();
            // Type "1" gets the booking title, and any other value gets the immediate-investment
            // title.
            if ("1".equals(productType)) {
                new DefaultTitleBar.DefaultBuilder(this).setTitle("预约投资").setStatusBarStyle(1).build();
            } else {
                new DefaultTitleBar.DefaultBuilder(this).setTitle("立即投资").setStatusBarStyle(1).build();
            }
            moneyManageId = investEntity.getMoneyManageId();
            baseRate = investEntity.getYeaRate();
            //最小起投
            if (!TextUtils.isEmpty(investEntity.getStartMoney())) {
                minMoney = Double.parseDouble(investEntity.getStartMoney());
            } else {
                minMoney = 0;
            }
            //最大起投
            if (!TextUtils.isEmpty(investEntity.getLimitMoney())) {
                maxMoney = Double.parseDouble(investEntity.getLimitMoney());
            } else {
                maxMoney = Double.MAX_VALUE;
            }
            //递增
            if (!TextUtils.isEmpty(investEntity.getRiseMoney())) {
                moneyStep = Double.parseDouble(investEntity.getRiseMoney());
                // Only steps of 100 or more are spelled out in the hint, formatted without
                // decimals; a step of 500, for example, gives "请输入500的整数倍". Smaller steps get the
                // generic prompt but are still enforced in onClick.
                if (moneyStep >= 100) {
                    tv_hint.setText("请输入" + CommonUtil.decimalFormat("######").format(moneyStep) + "的整数倍");
                } else {
                    tv_hint.setText("请输入投资金额");
                }
            } else {
                moneyStep = 0;
            }
            extraRate = investEntity.getFloatingRate();
        }
        // Also runs when the extra is missing, which leaves both rates at "0" and productType and
        // moneyManageId null.
        if (TextUtils.isEmpty(baseRate))
            baseRate = "0";
        if (TextUtils.isEmpty(extraRate))
            extraRate = "0";
    }

    void bindListeners() {
        bt_invest.setOnClickListener(this);
        tv_invest_agreement.setOnClickListener(this);
        et_invest_money.addTextChangedListener(moneyWatcher);
        // The EditCursorWatcher is added after moneyWatcher on the same field and is given
        // tv_hint.
        et_invest_money.addTextChangedListener(new EditCursorWatcher(tv_hint));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_invest:
                // Clicks that come before the first InvestInfoBefore reply are ignored.
                if (investInfo != null) {
                    if (parsedMoney > 0) {
                        // Writing the whole-number part back re-runs moneyWatcher synchronously,
                        // so parsedMoney and inputMoney are truncated before the checks below;
                        // 1500.75 becomes 1500, for example.
                        et_invest_money.setText("" + (int) parsedMoney);
                        et_invest_money.setSelection(("" + (int) parsedMoney).length());
                    }
                    // The checks run in this order and only the first failure is shown. With start
                    // 1000, limit 50000 and step 100: 900 fails the minimum, 60000 fails the
                    // maximum, 1550 fails the step (remainder 50), and 1600 goes on to
                    // checkAndInvest.
                    if (parsedMoney < minMoney) {
                        showHint("项目起投金额为" + CommonUtil.decimalFormat("###,###.##").format(minMoney) + "元，请重新输入");
                    } else if (parsedMoney > maxMoney) {
                        showHint("项目投资金额上限为" + CommonUtil.decimalFormat("###,###.##").format(maxMoney) + "元，请重新输入");
                    } else if (moneyStep > 0 && parsedMoney % moneyStep != 0) {
                        showHint("项目投资金额必须是" + CommonUtil.decimalFormat("###,##0.00").format(moneyStep) + "的整数倍，请重新输入。\n");
                    } else {
                        checkAndInvest();
                    }
                }
                break;
            case R.id.tv_invest_agreement:
                if ("1".equals(productType)) {
                    openActivityWithExtra(AgreementWebActivity.class, "url_content", agreementUrl, false);
                } else {
                    openActivityWithExtra(AgreementWebActivity.class, "url_content", agreementUrlBackup, false);
                }
                break;
        }
    }

    /**
     * Runs after every edit, including the edits it makes itself with setText; those re-enter it
     * before the outer call continues.
     */
    private TextWatcher moneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            et_invest_money.setTextSize(28);
            inputMoney = "" + et_invest_money.getText();
            // A lone dot is treated as empty so Double.parseDouble is never given ".".
            if (".".equals(inputMoney))
                inputMoney = "";
            // Empty text or an amount below 1, such as 0.5, keeps the button disabled.
            if ("".equals(inputMoney) || inputMoney.length() == 0 || Double.parseDouble(inputMoney) < 1) {
                bt_invest.setEnabled(false);
                bt_invest.setBackgroundResource(R.drawable.bt_defalt_bg);
            } else {
                bt_invest.setEnabled(true);
                bt_invest.setBackgroundResource(R.drawable.bt_pressed_bg);
            }

            //去掉开头多余的0
            while (inputMoney.length() > 1 && inputMoney.startsWith("0") && !inputMoney.startsWith("0.")) {
                // Strips leading zeros one at a time but keeps a "0." prefix and a single "0":
                // "007" becomes "7" and "0.5" stays as it is. Each setText re-enters this watcher
                // with the shorter text.
                inputMoney = inputMoney.substring(1);
                et_invest_money.setText(inputMoney);
            }

            // When the cursor sits at position 0, as it can after the setText above, it is moved
            // to the end.
            if (et_invest_money.getSelectionStart() == 0) {
                et_invest_money.setSelection(inputMoney.length());
            }

            if (!"".equals(inputMoney)) {
                parsedMoney = Double.parseDouble(inputMoney);
                // Type "1" estimates earnings from the base plus the floating rate, and other
                // types use the base rate only. Both estimates and the bank comparison pass
                // annualRate and 30 to CommonUtil.calculateInterest and are shown with two
                // decimals.
                double rateTemp = Double.parseDouble(baseRate) + Double.parseDouble(extraRate);

                if ("1".equals(productType)) {
                    tv_invest_earn_day.setText(CommonUtil.decimalFormat("###,##0.00").format(CommonUtil.calculateInterest(rateTemp, parsedMoney, annualRate, 30)) + "元");
                } else {
                    tv_invest_earn_day.setText(CommonUtil.decimalFormat("###,##0.00").format(CommonUtil.calculateInterest(Double.parseDouble(baseRate), parsedMoney, annualRate, 30)) + "元");
                }
                tv_invest_earn_bank.setText(CommonUtil.decimalFormat("###,##0.00").format(CommonUtil.calculateInterest(Double.parseDouble(bankRate), parsedMoney, annualRate, 30)) + "元");
                // Amounts over 1,000,000 are replaced by "1000000", which re-runs the watcher with
                // the capped value.
                if (parsedMoney > 1000000)
                    et_invest_money.setText("1000000");
            } else {
                // With an empty field, parsedMoney goes to 0 and both estimates show 0.00元 in the
                // smaller text size.
                parsedMoney = 0;
                tv_invest_earn_day.setText("0.00元");
                tv_invest_earn_bank.setText("0.00元");
                et_invest_money.setTextSize(16);
            }
        }
    };

    //点击立即投资前调用
    void submitInvest() {
        // Type "1" goes to the regular submit and "2" to the current submit; any other type sends
        // nothing. The amount sent is the inputMoney text.
        if ("1".equals(productType)) {
            investInteractor.submitRegularInvest(moneyManageId, inputMoney, buyConfirmed);
        } else if ("2".equals(productType)) {
            investInteractor.submitCurrentInvest(moneyManageId, inputMoney, buyConfirmed);
        }
    }


    @Override
    public void onResponse(String tag, JSONObject jsonObject) {
        // Replies are routed by tag, and tags not listed here are ignored.
        switch (tag) {
            case "InvestInfoBefore":
                handleInvestInfo(jsonObject);
                break;
            // Both submit kinds share one result handler.
            case "CurrentInvest":
            case "RegularInvest":
                handleInvestResult(jsonObject);
                break;
            case "IsRegister":
                BaseEntity registerEntity = new BaseEntity(jsonObject);
                if (registerEntity.isSuccess()) {
                    String isRegister = jsonObject.optString("isRegister");
                    String isBind = jsonObject.optString("isBind");//0--绑卡;1--已绑定
                    // isRegister "0" (no depository account) and "1" (not activated) both reuse
                    // showBindDialog; "2" goes on to the card check, and any other value does
                    // nothing.
                    if ("0".equals(isRegister)) {
                        showBindDialog(isRegister);
                    } else if ("1".equals(isRegister)) {      //激活
                        showBindDialog(isRegister);
                    } else if ("2".equals(isRegister)) {
                        // An unbound card leads to the bind-card dialog, and a bound one opens
                        // RechargeActivity marked as coming from this screen.
                        if ("0".equals(isBind)) {
                            DialogFactory.create(context, getSupportFragmentManager(),
                                    "提示", "尚未绑定银行卡", "取消", "去绑卡", null, new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            rechargeInteractor.bindBankCard();
                                        }
                                    }, 0).showDialog();
                        } else {
                            openActivityWithExtra(RechargeActivity.class, "fromAct", "investActivity", false);
                        }
                    }
                } else {
                    showHint(registerEntity.getMessage());
                }
                break;
            case "UserActivite":
                BaseEntity activiteE = new BaseEntity(jsonObject);
                if (activiteE.isSuccess()) {
                    // The form payload is read from the key "reqForm" and handed to the depository
                    // web page; an empty value does nothing.
                    String reqFrom = jsonObject.optString("reqForm");
                    if (!TextUtils.isEmpty(reqFrom)) {
                        // 启动银行存管账户升级激活
                        CunGuanWebActivity.launch(context, reqFrom, "账户升级");
                    }
                } else {
                    showHint(activiteE.getMessage());
                }
                break;
            case "BindAndRegister":
                BaseEntity bindE = new BaseEntity(jsonObject);
                if (bindE.isSuccess()) {
                    // On success the form is passed to SupportBankCardActivity; an empty form
                    // opens nothing.
                    String reqform = jsonObject.optString("reqForm");
                    if (!TextUtils.isEmpty(reqform)) {
                        intent.setClass(context, SupportBankCardActivity.class);
                        intent.putExtra("reqForm", reqform);
                        startActivity(intent);
                    }
                } else {
                    showHint(bindE.getMessage());
                }
                break;
            case "BindBankCard":
                BaseEntity bindCard = new BaseEntity(jsonObject);
                if (bindCard.isSuccess()) {
                    // Same as BindAndRegister, but also adds the flag extra "bangka".
                    String reqform = jsonObject.optString("reqForm");
                    if (!TextUtils.isEmpty(reqform)) {
                        intent.setClass(context, SupportBankCardActivity.class);
                        intent.putExtra("reqForm", reqform);
                        intent.putExtra("flag", "bangka");
                        startActivity(intent);
                    }
                } else {
                    showHint(bindCard.getMessage());
                }
                break;
        }
    }

    //账户余额不足提示
    void showInsufficientBalance() {
        // The confirm button asks rechargeInteractor for the account's register state instead of
        // opening the recharge screen directly, so the IsRegister case can choose between opening
        // an account, activating it, binding a card or recharging.
        DialogFactory.create(this, getSupportFragmentManager(),
                "提示", "当前账户余额不足，请先充值", "取消", "立即充值", null, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        rechargeInteractor.isRegister();
                    }
                }, 0).showDialog();
    }

    private void showBindDialog(final String registerStatus) {
        // Shows the open-account dialog only for status "0" or "1", and nothing for other
        // statuses. The captured status picks the action: "0" registers and binds, and "1" queries
        // activation. The dialog closes through iv_close.
        if ("0".equals(registerStatus) || "1".equals(registerStatus)) {
            new BasePowfullDialog.Builder(R.layout.dialog_is_bind, this, getSupportFragmentManager())
                    .setAnimation(R.style.dialogWindowAnim).build().setOnClickListener(R.id.tv_immi_kaitong, new OnClickListener() {
                public void onClick(View v) {
                    if ("0".equals(registerStatus)) {
                        rechargeInteractor.bindAndRegister();   //开通存管账户 0:未开户
                    } else if ("1".equals(registerStatus)) {
                        rechargeInteractor.queryUserActivity(); //账户升级 1:未激活
                    }
                }
            }).setDismissView(R.id.iv_close).showDialog();
        }
    }

    //投资信息
    public void handleInvestInfo(final JSONObject jsonObject) {
        investInfo = new InvestInfo(jsonObject);
        if (investInfo.isSuccess()) {
            // An empty bankRate or yearDay falls back to "0", so later parsing always has a
            // number.
            if (!TextUtils.isEmpty(investInfo.getBankRate())) {
                bankRate = investInfo.getBankRate();
            } else {
                bankRate = "0";
            }

            if (!TextUtils.isEmpty(investInfo.getYearDay())) {
                annualRate = investInfo.getYearDay();
            } else {
                annualRate = "0";
            }

            // The balance comes from getSignedInfo().getAccountMoney(). Without it the balance is 0,
            // so any positive amount leads to the insufficient-balance prompt.
            if (investInfo.getSignedInfo() != null && !TextUtils.isEmpty(investInfo.getSignedInfo().getAccountMoney())) {
                accountBalance = Double.parseDouble(investInfo.getSignedInfo().getAccountMoney());
                tv_invest_yue.setText(CommonUtil.decimalFormat("###,##0.00").format(accountBalance) + "元");
            } else {
                accountBalance = 0d;
            }
            // Links are only overwritten by non-empty values, so an earlier link survives a later
            // reply that lacks one.
            if (!TextUtils.isEmpty(investInfo.getFreeDebtURL())) {
                agreementUrl = investInfo.getFreeDebtURL();
            }
            if (!TextUtils.isEmpty(investInfo.getTermedDebtURL())) {
                agreementUrlBackup = investInfo.getTermedDebtURL();
            }
            // Prompts again on every successful reply whose openuser is "0" or "1", and each
            // onResume triggers such a reply.
            showBindDialog(investInfo.getOpenuser());
        } else {
            showHint(investInfo.getMessage());
        }
    }

    //是否绑定,余额是否充足,调用立即投资接口
    public void checkAndInvest() {
        // openuser "0" blocks investing with the open-account dialog; other values, including "1",
        // go on to the balance check. With a balance of 2000, an amount of 2500 shows the recharge
        // prompt and an amount of 2000 submits.
        if ("0".equals(investInfo.getOpenuser())) {
            showBindDialog(investInfo.getOpenuser());
        } else {
            if (parsedMoney > accountBalance) {
                showInsufficientBalance();//---账户余额不足
            } else {
                submitInvest();
            }
        }
    }


    public void handleInvestResult(final JSONObject jsonObject) {
        InvestSuccess success = new InvestSuccess(jsonObject);
        if (success.isSuccess()) {
            // A successful reply with noEnoughMoney "true" asks for confirmation first; accepting
            // it resubmits the same amount with buyConfirmed "true".
            if ("true".equals(success.getNoEnoughMoney())) {
                DialogFactory.create(InvestActivity.this, getSupportFragmentManager(),
                        "提示", success.getNoEnoughMoneyMessage(), "取消", "购买", null, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyConfirmed = "true";
                                submitInvest();
                            }
                        }, 0).showDialog();
            } else {
                // Otherwise the amount, product type, expected revenue and product id go to
                // SuccessXWActivity, and this screen closes so that going back does not return to
                // the filled-in form.
                Intent successIntent = new Intent(context, SuccessXWActivity.class);
                successIntent.putExtra("buyMoney", success.getBuyMoney());
                successIntent.putExtra("productType", productType);
                successIntent.putExtra("expectedRevenue", success.getExpectedRevenue());
                successIntent.putExtra("moneyManageID", moneyManageId);
                startActivity(successIntent);
                finish();
            }
        } else {
            showHint(success.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and whenever the screen comes back, for example after recharging
        // or binding a card, so balance, rates and account state are refreshed. It sends
        // productType and moneyManageId, which are null when the extra was missing.
        investInteractor.queryInvestBeforeInfo(productType, moneyManageId);
    }

    @Override
    public void onRetry(String action, String tag, String body, String raw) {
        super.onRetry(action, tag, body, raw);
        // Rebuilds the request from the stored body and posts it again through investInteractor;
        // raw counts as true only for the text "true", in any letter case. A body that is not
        // valid JSON is only logged, and the retry is dropped.
        try {
            JSONObject mJSONObject = new JSONObject(body);
            boolean isRaw = Boolean.parseBoolean(raw);
            investInteractor.postJson(action, tag, mJSONObject, isRaw);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
