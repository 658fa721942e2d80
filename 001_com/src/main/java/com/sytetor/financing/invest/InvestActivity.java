/*
 * An Android screen where the user enters an amount to lend into a plan, can pick a cash coupon,
 * accepts the listed agreements and submits. onResume asks the presenter for plan data, and
 * showInvestInfo stores the limits, rates, term, balance and agreement links that later steps
 * read. The amount watcher cleans up the typed text and keeps investAmount and investMoney in step
 * with it. For type "1" it updates the monthly gain line; for other types it asks for a matching
 * coupon, which arrives in showRateBean. The invest button checks the limits and the balance, then
 * submits type "1" directly and other types through a confirmation dialog. handleInvestResult
 * either offers to resubmit with useBalance set to "true" or opens the success screen.
 */
package com.sytetor.financing.invest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.SpannableStringUtils;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.spnnable.LinkMovementMethodExpand;
import com.sytetor.core.util.spnnable.SpanQuickClickable;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.card.RateCardBean;
import com.sytetor.financing.bean.invest.invest.InvestAgreementBean;
import com.sytetor.financing.bean.invest.invest.InvestInfoResult;
import com.sytetor.financing.bean.invest.invest.InvestSuccessResult;
import com.sytetor.financing.bean.invest.invest.RateBeanResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.activity.AgreementWebActivity;
import com.sytetor.financing.common.util.CommonUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.invest.invest.InvestImmContact;
import com.sytetor.financing.invest.invest.InvestImmModel;
import com.sytetor.financing.invest.invest.InvestImmPresenter;
import com.sytetor.financing.invest.invest.card.RateCardInvestActivity;
import com.sytetor.financing.mine.recharge.RechargeChooseActivity;
import com.sytetor.financing.mine.success.SuccessActivity;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.smallelement.FixedCursorEditText;
import com.sytetor.smallelement.SwitchButton;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter's callbacks and as the listener for the agreement switch, so
 * both the switch and the text watcher decide whether the invest button is enabled.
 */
public class InvestActivity extends AbsNetBaseActivity<InvestImmPresenter, InvestImmModel> implements CompoundButton.OnCheckedChangeListener, InvestImmContact.View {
    @BindView(R.id.img_enter_one)
    ImageView iv_enter_one;
    @BindView(R.id.edit_account_money)
    FixedCursorEditText edit_money;
    @BindView(R.id.select_agreement)
    SwitchButton select_agreement;
    @BindView(R.id.bt_invest)
    TextView bt_invest;
    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id.tv_xianjinjuan)
    TextView tv_xianjinjuan;
    @BindView(R.id.tv_account_fuhao)
    TextView tv_fuhao;
    @BindView(R.id.tv_invest_earn_day)
    TextView tv_invest_earn_day;
    @BindView(R.id.tv_invest_agreement)
    TextView tv_invest_agreement;

    /**
     * Filled only inside showInvestConfirmDialog, from the views of the dialog that was just
     * shown.
     */
    TextView tvMoney;
    TextView tvRate;
    TextView tvDate;
    TextView tvCardCoupon;
    TextView tvTotal;

    private String planId;
    private String productType;

    String bankRate = "0";
    private double startMoney = 0;                      //起购金额
    private double maxMoney = 0;                        //单笔最高金额
    private double riseMoney = 0;                       //递增金额
    private double investMoney = 0;                     //购买金额
    private Double accountMoney = 0.0;                  //用户账户余额

    /**
     * Sent with every invest call; it becomes "true" only after the user confirms in the dialog
     * that handleInvestResult shows when the server reports too little money.
     */
    private String useBalance = "false";
    private String yearRate = "0";                      //基准利率
    private String floatingRate = "0";                  //浮动利率
    private String cashCouponValue = "0";               //现金券使用金额（为0时显示可用张数）
    private String cashCount = "0";                     //现金券张数

    private String cardId;                              //选中的现金券id
    /**
     * Set in showInvestInfo: the month rate when repayWay is "4", otherwise yearRate plus
     * floatingRate, e.g. 8 + 1.5 = 9.5. It feeds both gain calculations in CommonUtil.
     */
    private double annualRate;                          //计算收益用的利率
    private String repayWay;                            //还款方式
    private String yearDays;                            //一年的天数
    private int debtLimit;                              //期限（月）
    private int investLimit;                            //期限（天）

    /**
     * Holds only the entries of type "1" from the latest plan data; it is cleared and refilled on
     * every load.
     */
    private List<InvestAgreementBean> agreements = new ArrayList<>();

    /**
     * Mirrors the agreement switch; the invest button needs this and a non-empty amount.
     */
    boolean agreementChecked;                           //协议选中状态

    private String investAmount;                         //输入的投资金额（格式问题string）
    /**
     * Stays null until the first load finishes, and the invest button does nothing until then.
     */
    private InvestInfoResult investInfo;

    @Override
    public void initView() {
        // Both values come from the launching intent, and every presenter call and type branch
        // below depends on them.
        planId = getIntent().getStringExtra("product_money_plan_id");
        productType = getIntent().getStringExtra("product_type");
        // Product type "1" shows the monthly gain line starting at 0.00 and hides the coupon
        // entry; other types hide the gain line, and showInvestInfo may show the coupon entry
        // later.
        if ("1".equals(productType)) {
            new DefaultTitleBar.DefaultBuilder(this).build();
            tv_invest_earn_day.setText(SpannableStringUtils.getBuilder(mContext, "每月新增获得").append(" 0.00元").setForegroundColor(ResUtil.getResColor(mContext, R.color.color_F4584D)).create());
            tv_invest_earn_day.setVisibility(View.VISIBLE);

            tv_xianjinjuan.setVisibility(View.GONE);
            iv_enter_one.setVisibility(View.GONE);
        } else {
            new DefaultTitleBar.DefaultBuilder(this).build();
            tv_invest_earn_day.setVisibility(View.GONE);

        }
        tv_account_title.setText("出借金额");
        //协议和输入框的逻辑
        showGestureEditIfNeeded();
    }

    /**
     * 初始化网络请求对象
     */
    @Override
    public void initPresenter() {
        // Hands the model and this view to the presenter before any load or invest call can go
        // through it.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    /**
     * 展示投资协议
     * <p>
     * 拿到展示的数据返回的协议在根据类型显示
     */
    private void showAgreements() {
        // With no agreements the method leaves the switch and the text as the layout set them.
        if (agreements == null || agreements.size() == 0) {
            return;
        }
        select_agreement.setVisibility(View.VISIBLE);
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(mContext, ResUtil.getResString(mContext, R.string.invest_protocol_des));
        // Builds one clickable span per agreement after the lead text and separates all but the
        // last with "、", so keys A, B and C read "A、B、C".
        for (int i = 0; i < agreements.size(); i++) {
            String text = agreements.get(i).getKey();
            if (i != agreements.size() - 1) {
                text += "、";
            }
            // Copied into a final local so each click handler opens its own agreement rather than
            // the last index of the loop.
            final int agreementIndex = i;
            builder.append(text)
                    .setForegroundColor(ResUtil.getResColor(mContext, R.color.sys_color_somber))
                    .setBold()
                    .setClickSpan(new SpanQuickClickable() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            // The agreement's value is passed to the web screen as its content
                            // address.
                            bundle.putString("url_content", agreements.get(agreementIndex).getValue());
                            mHelperUtil.startAty(AgreementWebActivity.class, bundle);
                        }
                    });
        }
        // A link-aware movement method is needed, or the click spans would not react to taps.
        tv_invest_agreement.setMovementMethod(LinkMovementMethodExpand.getInstance());
        tv_invest_agreement.setText(builder.create());
    }

    /**
     * Called once from initView; it wires the switch, the amount watcher and both button clicks.
     */
    void showGestureEditIfNeeded() {
        select_agreement.setOnCheckedChangeListener(this);
        edit_money.addTextChangedListener(amountWatcher);
        //使用现金卷
        RxViewUtil.clicks(mRxManager, tv_xianjinjuan, new Consumer() {
            @Override
            public void accept(Object o) {
                // Marks that the coupon picker was opened, so the next showInvestInfo, which runs
                // in onResume on return, does not overwrite the coupon text. onActivityResult then
                // replaces the flag with the picker's own value.
                cardFlag = "1";
                Bundle bundle = new Bundle();
                bundle.putString("product_type", productType);
                bundle.putString("investAmount", investAmount);
                // Request code 100 is the one onActivityResult handles, and the current amount is
                // sent so the picker can filter coupons.
                mHelperUtil.startAtyForResult(RateCardInvestActivity.class, bundle, 100);
            }
        });
        //确定购买
        RxViewUtil.clicks(mRxManager, bt_invest, new Consumer() {
            @Override
            public void accept(Object o) {
                if (investInfo == null) {
                    return;
                }
                // Writes investAmount back into the field, which runs the watcher again, and puts
                // the cursor after the integer digits; for 1500.5 the cursor goes to position 4.
                if (investMoney > 0) {
                    edit_money.setText(investAmount);
                    edit_money.setSelection(("" + (int) investMoney).length());
                }
                // Checks run in order: minimum, then maximum, then step. With riseMoney 100, an
                // amount of 1050 leaves 50 and shows the step message; 1100 passes on to
                // hideRefresh.
                if (investMoney < startMoney) {
                    mHelperUtil.showToast("单笔最低限额为" + Arith.numberFormat(startMoney, "###,##0") + "元");
                } else if (investMoney > maxMoney) {
                    mHelperUtil.showToast("单笔最高限额为" + (int) maxMoney + "元");
                } else if (riseMoney > 0 && investMoney % riseMoney != 0) {
                    mHelperUtil.showToast("项目出借金额必须是" + (int) riseMoney + "的整数倍，请重新输入");
                } else {
                    hideRefresh();
                }
            }
        });
    }

    /**
     * Compares the amount with the loaded balance: with a balance of 500, an amount of 1000 opens
     * the recharge prompt, while 400 goes on to doInvest.
     */
    public void hideRefresh() {
        if (investMoney > accountMoney) {
            onMarkReadSuccess();
        } else {
            doInvest();
        }
    }

    /**
     * Only the recharge button has a handler; it opens the recharge chooser and tags the caller as
     * the invest screen.
     */
    void onMarkReadSuccess() {
        DialogFactory.createMessageDialog(this, getSupportFragmentManager(),
                "提示", "当前账户余额不足，请先充值",
                "取消", "立即充值", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromAct", "investActivity");
                mHelperUtil.startAty(RechargeChooseActivity.class, bundle);
            }
        }, 0).showDialog();
    }

    /**
     * before and after are snapshots of the text around each edit, used to skip a coupon request
     * when the text did not change.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        String before;
        String after;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            before = charSequence.toString();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {
            // Text size 40 applies while there is input; the empty branch below lowers it to 19 so
            // the hint fits.
            after = editable.toString();
            edit_money.setTextSize(40);
            investAmount = edit_money.getText().toString();
            // A lone "." is treated as empty, because Double.parseDouble would throw a
            // NumberFormatException on it further down.
            if (".".equals(investAmount))
                investAmount = "";
            // Same enabling rule as onCheckedChanged, so the button's state is right whichever of
            // the two changed last.
            if (agreementChecked && !StrOperationUtil.isNumberEmpty(investAmount)) {
                bt_invest.setEnabled(true);
                bt_invest.setBackgroundResource(R.drawable.selector_btn_bg_blue);
            } else {
                bt_invest.setEnabled(false);
                bt_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
            }
            //计算文本宽度
            if ("".equals(investAmount) || (Double.parseDouble(investAmount) == 0)) {
                tv_fuhao.setVisibility(View.INVISIBLE);
            } else {
                // The currency symbol view is sized to the amount's width at 40sp plus the
                // symbol's width at 20sp plus 5 px, so the symbol sits just left of the digits.
                float edittext_length = measureTextWidth(investAmount, 40);
                float fuhaoLength = measureTextWidth("¥", 20);
                tv_fuhao.setWidth((int) (edittext_length + fuhaoLength + 5));
                tv_fuhao.setVisibility(View.VISIBLE);
            }
            // Strips leading zeros one at a time, so "0012" becomes "012" and then "12", while
            // "0.5" and "0" stay. Each setText runs this watcher again.
            while (investAmount.length() > 1 && investAmount.startsWith("0") && !investAmount.startsWith("0.")) {
                investAmount = investAmount.substring(1);
                edit_money.setText(investAmount);
            }
            // setText puts the cursor at 0, so it is moved back to the end of the text.
            if (edit_money.getSelectionStart() == 0) {
                edit_money.setSelection(investAmount.length());
            }
            if (!TextUtils.isEmpty(investAmount)) {
                investMoney = Double.parseDouble(investAmount);
                // Amounts above 1000000 are replaced by "1000000"; that setText runs the watcher
                // again, which then works with the capped value.
                if (investMoney > 1000000) {
                    edit_money.setText("1000000");
                }
                if ("1".equals(productType)) {
                    // Type "1" shows the gain from calcDailyInterest with the loaded rate, days
                    // per year and term in days, formatted with thousands separators.
                    tv_invest_earn_day.setText(SpannableStringUtils.getBuilder(mContext, "每月新增获得 ").append(Arith.numberFormatTo3Split(CommonUtil.calcDailyInterest(annualRate, investMoney, yearDays, investLimit)) + "元").setForegroundColor(ResUtil.getResColor(mContext, R.color.color_F4584D)).create());
                } else {
                    // Reached only with non-empty text, so in practice this catches zero values
                    // such as "0" or "0.00" and clears any chosen coupon.
                    if (TextUtils.isEmpty(investAmount) || Double.parseDouble(investAmount) <= 0) {
                        applyCashCoupon("", "");
                    } else {
                        // Asks for a coupon only when the text really changed; a setText that
                        // writes the same value does not repeat the request. The reply comes back
                        // in showRateBean.
                        if (!before.equals(after)) {
                            mPresenter.loadCashCoupon(productType, investAmount);
                        }
                    }
                }
            } else {
                // Empty input resets the amount to 0 and the gain line to 0.00; types "2" and "5"
                // also drop the chosen coupon and show the available count again.
                investMoney = 0;
                edit_money.setTextSize(19);
                tv_invest_earn_day.setText(SpannableStringUtils.getBuilder(mContext, "每月新增获得 ").append("0.00元").setForegroundColor(ResUtil.getResColor(mContext, R.color.color_F4584D)).create());
                if ("2".equals(productType) || "5".equals(productType)) {
                    applyCashCoupon("", "");
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    };

    /**
     * 测量文字在给定字号下的宽度
     */
    public float measureTextWidth(String text, int size) {
        // The size is in sp and is turned into pixels through scaledDensity, so with scaledDensity
        // 3 a size of 40 measures at 120 px, matching how the field draws its text.
        TextPaint p = new TextPaint();
        //必须设置正确的文字大小
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        p.setTextSize(scaledDensity * size);
        return p.measureText(text);
    }

    /**
     * Type "1" is submitted straight away without a coupon; other types go through a confirmation
     * dialog whose OK button submits with cardId.
     */
    void doInvest() {
        if ("1".equals(productType)) {
            mPresenter.currentInvest(planId, investAmount, useBalance);
        } else {
            showInvestConfirmDialog();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showInvestConfirmDialog() {
        UmengUtils.trackEvent(mContext, "C019");
        BasePowfullDialog dialog = new BasePowfullDialog.Builder(R.layout.dialog_earn_detail_invest, this, getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)// 显示的位置
                .setDialogAnim(R.style.dialogAnim)// 动画
                .setCanceledOnTouchOutside(true) // 点击可取消
                .setDialogWidthForScreen(1)
                .builder().setViewClickCancel(R.id.tv_cancle)
                .setViewOnClickListener(R.id.bt_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads cardId, investAmount and useBalance when OK is pressed, so it uses
                        // their values at that moment.
                        mPresenter.regularInvest(cardId, planId, investAmount, useBalance);
                    }
                }).showDialog();
        // The dialog's inner views exist only after showDialog, so they are looked up here and
        // filled in afterwards.
        tvMoney = (TextView) dialog.getInsideView(R.id.tv_money);
        tvMoney.setText("¥ " + Arith.numberFormatTo3Split(investMoney));
        tvRate = (TextView) dialog.getInsideView(R.id.tv_rate);
        // Types "1" and "5", or a floating rate of 0 or less, show one summed rate, e.g. 8 and 1.5
        // give "9.5%"; otherwise both parts are shown, as "8+1.5%".
        if ("1".equals(productType) || "5".equals(productType) || Float.valueOf(floatingRate) <= 0) {
            double rate = Arith.add(Double.parseDouble(yearRate), Double.parseDouble(floatingRate));
            tvRate.setText(rate + "%");
        } else {
            tvRate.setText(yearRate + "+" + floatingRate + "%");
        }
        tvDate = (TextView) dialog.getInsideView(R.id.tv_date);
        RelativeLayout rel_card_coupon = (RelativeLayout) dialog.getInsideView(R.id.rel_card_coupon);
        // The coupon row is hidden when isNumberEmpty holds for the coupon value, which includes
        // the "0" that applyCashCoupon stores when no coupon is chosen.
        if (StrOperationUtil.isNumberEmpty(cashCouponValue)) {
            rel_card_coupon.setVisibility(View.GONE);
        } else {
            rel_card_coupon.setVisibility(View.VISIBLE);
            tvCardCoupon = (TextView) dialog.getInsideView(R.id.tv_card_coupon);
            tvCardCoupon.setText("¥ " + cashCouponValue);
        }
        tvTotal = (TextView) dialog.getInsideView(R.id.tv_total);
        //利息+使用的本金+现金券
        if ("4".endsWith(repayWay)) {
            tvDate.setText(debtLimit + "个月");
            tvTotal.setText("¥" + Arith.numberFormatTo3Split(investMoney + CommonUtil.calcMonthlyInstallment(annualRate, investMoney, debtLimit) + Double.parseDouble(cashCouponValue)));
        } else {
            if ("2".endsWith(repayWay)) {
                tvDate.setText(debtLimit + "个月");
            } else {
                tvDate.setText(investLimit + "天");
            }
            tvTotal.setText("¥" + Arith.numberFormatTo3Split(investMoney + CommonUtil.calcDailyInterest(annualRate, investMoney, yearDays, investLimit) + Double.parseDouble(cashCouponValue)));
        }
    }

    String cardFlag = ""; //是否使用现金卷

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored, so the coupon chosen earlier stays in
        // place.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:  //我的现金券
                // Only request 100, the coupon picker, is handled; its flag and chosen card
                // replace the current selection.
                cardFlag = data.getStringExtra("cardFlag");
                RateCardBean rateCardBean = (RateCardBean) data.getSerializableExtra("rateCardBean");
                applyCashCoupon(rateCardBean.getCardId(), rateCardBean.getCardValue());
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInvestInfo(InvestInfoResult result) {
        // Storing the result enables the invest button's handler, which returns early while this
        // is null.
        investInfo = result;
        //可用现金券张数
        cashCount = result.getCashCount();


        // Missing numeric fields fall back to 0 instead of failing to parse; a missing maximum leaves
        // the amount uncapped.
        if (!TextUtils.isEmpty(result.getStartMoney())) {
            startMoney = Double.parseDouble(result.getStartMoney());
        } else {
            startMoney = 0.00;
        }
        if (!TextUtils.isEmpty(result.getMaxMoney())) {
            maxMoney = Double.parseDouble(result.getMaxMoney());
        } else {
            // With no maximum, the upper-limit check in the invest click can never fail.
            maxMoney = Double.MAX_VALUE;
        }
        if (!TextUtils.isEmpty(result.getRiseMoney())) {
            riseMoney = Double.parseDouble(result.getRiseMoney());
        } else {
            riseMoney = 0.00;
        }
        yearRate = result.getYearRateShow();                //利率
        floatingRate = result.getFloatingRateShow();        //浮动利率
        bankRate = result.getBankRate();
        // Days per year stay a string and go straight to CommonUtil.calcDailyInterest.
        if (!TextUtils.isEmpty(result.getYearDay())) {
            yearDays = result.getYearDay();                 //一年的天数
        } else {
            yearDays = "0";
        }
        if (!TextUtils.isEmpty(result.getDebtLimit())) {
            debtLimit = Integer.parseInt(result.getDebtLimit());
        } else {
            debtLimit = 0;
        }
        String monthRate = "0";
        if (!TextUtils.isEmpty(result.getMonthRate())) {
            monthRate = result.getMonthRate();
        }
        if (!TextUtils.isEmpty(result.getRepayway())) {
            repayWay = result.getRepayway();                    //还款方式
        } else {
            repayWay = "1";
        }
        if ("4".equals(repayWay)) {
            //还款方式为4时使用月利率
            annualRate = Double.parseDouble(monthRate);
        } else {
            //其他为基准利率加浮动利率
            annualRate = Double.parseDouble(yearRate) + Double.parseDouble(floatingRate);
        }
        if (!TextUtils.isEmpty(result.getInvestLimit())) {
            investLimit = Integer.parseInt(result.getInvestLimit());
        } else {
            investLimit = 0;
        }
        // A missing balance counts as 0, so any positive amount leads to the recharge prompt.
        if (result.getSignedInfoResponse() != null && !TextUtils.isEmpty(result.getSignedInfoResponse().getAccountMoney())) {
            accountMoney = Double.parseDouble(result.getSignedInfoResponse().getAccountMoney());
        } else {
            accountMoney = 0.0;
        }

        edit_money.setHint("余额 " + Arith.numberFormatTo3Split(accountMoney) + " 元");
        // Rebuilt from scratch on every load, and onResume triggers a load, so returning to the
        // screen does not duplicate the agreement links.
        if (result.getKeyValuePOList() != null) {
            agreements.clear();
            for (int i = 0; i < result.getKeyValuePOList().size(); i++) {
                if ("1".equals(result.getKeyValuePOList().get(i).getType())) {
                    agreements.add(result.getKeyValuePOList().get(i));
                }
            }
            showAgreements();
        }
        // For types "2" and "5" the coupon entry is shown only when the count is above 0. The
        // count text is not written when cardFlag is "1", which keeps a chosen coupon's text. An
        // empty count leaves the visibility unchanged.
        if ("2".equals(productType) || "5".equals(productType)) {
            if (!TextUtils.isEmpty(cashCount)) {
                if (Double.parseDouble(cashCount) > 0) {
                    tv_xianjinjuan.setVisibility(View.VISIBLE);
                    iv_enter_one.setVisibility(View.VISIBLE);
                    if (!"1".equals(cardFlag)) {
                        tv_xianjinjuan.setText(SpannableStringUtils.getBuilder(mContext, "现金券")
                                .append(" " + cashCount + "张 ").setForegroundColor(ResUtil.getResColor(mContext, R.color.color_F4584D))
                                .append("可用").create());
                    }
                } else {
                    tv_xianjinjuan.setVisibility(View.GONE);
                    iv_enter_one.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置选中的现金券
     */
    @SuppressLint("SetTextI18n")
    private void applyCashCoupon(String code, String money) {
        // An empty money value shows the available count instead and stores "0", so the
        // confirmation dialog can still parse the coupon value when it adds up the total.
        cardId = code;
        cashCouponValue = money;
        if (!TextUtils.isEmpty(cashCouponValue)) {
            tv_xianjinjuan.setText(SpannableStringUtils.getBuilder(mContext, "已为你选择")
                    .append(" " + cashCouponValue + "元 ").setForegroundColor(ResUtil.getResColor(mContext, R.color.color_F4584D))
                    .append("现金券").create());
        } else {
            tv_xianjinjuan.setText(SpannableStringUtils.getBuilder(mContext, "现金券")
                    .append(" " + cashCount + "张 ").setForegroundColor(ResUtil.getResColor(mContext, R.color.color_F4584D))
                    .append("可用").create());
            cashCouponValue = "0";
        }
    }

    @Override
    protected boolean showApiError(String method, ApiException e) {
        // Error 20007 from the RegularInvest call shows the server's message, and its only button
        // returns to the main screen. Every other error goes to the base handling. The method
        // returns true in both cases.
        if (method.equals("RegularInvest") && e.getCode() == 20007) {
            DialogFactory.createMessageDialog(this, getSupportFragmentManager(),
                    "提示", e.getDisplayMessage(),
                    "", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AtyManager.getInstance().returnToActivity(MainActivity.class);
                }
            }, 0).showDialog();
        } else {
            super.showApiError(method, e);
        }
        return true;
    }

    @Override
    public void showInvestSuccess(InvestSuccessResult result) {
        // Current and regular invest results are handled by the same method.
        handleInvestResult(result);
    }

    @Override
    public void showRegularInvestSuccess(InvestSuccessResult result) {
        handleInvestResult(result);
    }

    private void handleInvestResult(InvestSuccessResult result) {
        // When the server reports too little money, pressing "购买" sets useBalance to "true" and
        // sends the same call again for the product type: current invest for "1", regular invest
        // with the coupon for the others.
        if ("true".equals(result.getNoEnoughMoney())) {
            //余额不足
            DialogFactory.createMessageDialog(this, getSupportFragmentManager(), "提示", result.getNoEnoughMoneyMessage(), "取消", "购买", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    useBalance = "true";
                    if ("1".equals(productType)) {
                        mPresenter.currentInvest(planId, investAmount, useBalance);
                    } else {
                        mPresenter.regularInvest(cardId, planId, investAmount, useBalance);
                    }
                }
            }, 0).showDialog();
        } else {
            // On success the trade details go to the success screen. Types "2" and "5" also get
            // the repay way and a term, in months for repay ways "2" and "4" and in days
            // otherwise.
            Bundle bundle = new Bundle();
            bundle.putString("tradeType", "2");
            bundle.putString("buyMoney", result.getBuyMoney());
            bundle.putString("applyTime", result.getApplyTime());
            bundle.putString("expectedRevenue", result.getExpectedRevenue());
            bundle.putString("productType", productType);
            bundle.putString("moneyManageID", planId);
            if ("2".equals(productType) || "5".equals(productType)) {
                bundle.putString("repayway", repayWay);
                if ("2".endsWith(repayWay) || "4".endsWith(repayWay)) {
                    bundle.putString("investData", String.valueOf(debtLimit));
                } else {
                    bundle.putString("investData", String.valueOf(investLimit));
                }
            }
            mHelperUtil.startAty(SuccessActivity.class, bundle, true);
        }
    }

    @Override
    public void showRateBean(RateBeanResult result) {
        // Applies the coupon the server picked for the typed amount; a null coupon leaves the
        // current choice as it is.
        RateCardBean cashCoupon = result.getCashCoupon();
        if (cashCoupon != null) {
            applyCashCoupon(cashCoupon.getCardId(), cashCoupon.getCardValue());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads plan data on every resume, so the balance and the agreements are read again after
        // coming back from the recharge or agreement screens.
        mPresenter.loadInvestInfo(productType, planId);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Uses the same rule as the amount watcher: the button is enabled only when the switch is
        // on and the amount is not empty.
        agreementChecked = checked;
        if (agreementChecked && !StrOperationUtil.isNumberEmpty(investAmount)) {
            bt_invest.setEnabled(true);
            bt_invest.setBackgroundResource(R.drawable.selector_btn_bg_blue);
        } else {
            bt_invest.setEnabled(false);
            bt_invest.setBackgroundResource(R.drawable.shape_btn_unable_gray);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_invest;
    }
}
