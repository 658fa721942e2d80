/*
 * Shows an earnings calculator for one of two products, chosen by the "stringData" argument: "Huo"
 * lets the user type the day count, while any other value fixes the days and offers four preset
 * term rates in a dropdown popup. onCreate copies rates from the parcelled argument into string
 * fields, defaulting blanks to "0", and builds the popup whose labels need those rates.
 * onCreateView binds views, picks the starting rate and draws results for 10000 over 30 days. Text
 * watchers on the amount and day fields and the popup's clicks update the shared amount, days and
 * rate fields, and each path ends in updateEarnings, which redraws every result view.
 */
package com.sytetor.financing.main.found.calculate;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppFragment;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.common.widget.edit.EditCursorWatcher;

public class CalculateFragment extends AppFragment implements View.OnClickListener{

    @InjectView(R.id.et_earn_invest_money)EditText et_earn_invest_money;//投资金额
    @InjectView(R.id.tv_hint)TextView tv_hint;//投资金额效果
    @InjectView(R.id.et_earn_rate)EditText et_earn_rate;//预期年化
    @InjectView(R.id.et_earn_day)EditText et_earn_day;//投资天数
    @InjectView(R.id.tv_hint1)TextView tv_hint1;//投资天数效果
    @InjectView(R.id.rel_select_rate)RelativeLayout rel_select_rate;//选择日期按钮区域
    @InjectView(R.id.tv_select_rate)ImageView tv_select_rate;//选择日期按钮

    @InjectView(R.id.tv_invest_earn_bank) TextView tv_invest_earn_bank;//银行收益
    @InjectView(R.id.tv_yuebao_earn_day)TextView tv_yuebao_earn_day;/// 余额宝收益
    @InjectView(R.id.tv_yuqi_rate) TextView tv_yuqi_rate;//预期收益
    @InjectView(R.id.tv_benxi_mingxi)TextView tv_benxi_mingxi;//本息明细

    @InjectView(R.id.tv_benxi)TextView tv_benxi;// 本息合计
    @InjectView(R.id.tv_sisun_scrib)TextView tv_sisun_scrib;// 计算结果说明

    @InjectView(R.id.tv_benjin)TextView tv_benjin;//本金
    @InjectView(R.id.tv_shouyi)TextView tv_shouyi;//收益
    @InjectView(R.id.tv_heji)TextView tv_heji;//合计

    /**
     * investDaysText feeds both the day count parsed by the amount watcher and the detail label in
     * updateEarnings; productType selects the branch in onCreateView; selectedRateText keeps the
     * last popup choice with its trailing percent sign.
     */
    String investDaysText,investAmountText,selectedRateText,productType;

    private String fixedRate = "0";//返回参数中的 当前固定年化利率
    private String rateDay90 = "0";//返回参数中的 当前定期利率
    private String rateDay180 = "0";//返回参数中的 当前定期利率
    private String rateDay360 = "0";//返回参数中的 当前定期利率
    /**
     * Passed as a string to CommonUtil.calculateInterest as the day base for every result row.
     */
    private String dayBasis = "360";//返回参数中的 计息天数基础
    private String flexibleRate = "0";//返回参数中的 当前浮标年化利率
    private String bankEarnRate = "0";//返回参数中的 银行利率
    private String yuebaoRate = "0";//返回参数中的 余额宝利率
    EarnCalculate earnCalculate;

    //弹出的PopupWindow 相关
    private PopupWindow ratePopup;
    TextView rateOne,rateTwo,rateThree,rateFour;
    //默认投资的金额和天数
    double investAmount=10000;
    int investDays=30;
    /**
     * Annual rate for this product's own result row: the flexible rate for "Huo", the fixed rate
     * otherwise, and the rate parsed from a popup choice after selectRate.
     */
    double currentRate;
    //选择天数的动画效果
    RotateAnimation closeAnimation;
    /**
     * Parity counter for the popup toggle: odd means closed, even means open; the dismiss listener
     * resets it to 1.
     */
    int index=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CalculateInvestActivity sets both keys on each fragment it builds; the parcelable is
        // still null when the activity's intent carried no "earnCalculate" extra.
        productType = getArguments().getString("stringData");
        earnCalculate = getArguments().getParcelable("data");
        // Must run before initRatePopup, which parses fixedRate and the three term rates to label
        // the popup options.
        onPermissionAllowed();
        initRatePopup();
    }

    void onPermissionAllowed() {
        if (earnCalculate != null){
            flexibleRate = earnCalculate.getBankRate();
            bankEarnRate = earnCalculate.getBankRate2();
            yuebaoRate = earnCalculate.getYuEbaoRate();
            fixedRate = earnCalculate.getJmjfDRate();
            rateDay90 = earnCalculate.getJmjfDRateThreeMonth();
            rateDay180 = earnCalculate.getJmjfDRateSixMonth();
            rateDay360 = earnCalculate.getJmjfDRateOneYear();
            dayBasis = earnCalculate.getYearDay();
        }
        // TextUtils.isEmpty is true for null as well as empty, so each of these seven rates
        // becomes a parseable "0" when the getter returns nothing.
        if (TextUtils.isEmpty(flexibleRate)){
            flexibleRate = "0";
        }
        if (TextUtils.isEmpty(yuebaoRate)){
            yuebaoRate = "0";
        }
        if (TextUtils.isEmpty(bankEarnRate)){
            bankEarnRate = "0";
        }
        if (TextUtils.isEmpty(fixedRate)) {
            fixedRate = "0";
        }
        if (TextUtils.isEmpty(rateDay90)) {
            rateDay90 = "0";
        }
        if (TextUtils.isEmpty(rateDay180)) {
            rateDay180 = "0";
        }
        if (TextUtils.isEmpty(rateDay360)) {
            rateDay360 = "0";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_found_calculate_earn, container, false);
        ButterKnife.inject(this, view);
        //投资金额监听
        et_earn_invest_money.addTextChangedListener(investAmountWatcher);
        // A second watcher on the same field is handed tv_hint; both run on every edit.
        et_earn_invest_money.addTextChangedListener(new EditCursorWatcher(tv_hint));

        rel_select_rate.setOnClickListener(this);

        //默认值
        investAmountText = "10000";
        investDaysText = "30";

        //利率相关内容
        if ("Huo".equals(productType)) {//浮标收益
            tv_hint.setHint(investAmountText);
            // Here the rate goes in as real text, while the fixed branch sets it only as a hint
            // until selectRate fills it; e.g. a flexible rate "4.5" shows "4.5%".
            et_earn_rate.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(flexibleRate)) + "%");
            //投资天数的监听
            et_earn_day.addTextChangedListener(investDaysWatcher);
            et_earn_day.addTextChangedListener(new EditCursorWatcher(tv_hint1));
            et_earn_day.setEnabled(true);
            tv_hint1.setText(investDaysText);
            //不需要天数的选择按钮
            rel_select_rate.setVisibility(View.GONE);

            tv_sisun_scrib.setText("计算结果仅供参考,以实际转出为准");

            currentRate = Double.parseDouble(flexibleRate);
        } else {//定标收益
            tv_hint.setHint(investAmountText);
            et_earn_rate.setHint(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(fixedRate)) + "%");

            // The field is disabled and its watcher is not attached, so this setText starts no
            // calculation.
            et_earn_day.setEnabled(false);
            et_earn_day.setText(investDaysText);
            //需要天数的选择按钮
            rel_select_rate.setVisibility(View.VISIBLE);

            tv_sisun_scrib.setText("计算结果仅供参考,以实际投资详情为准");

            currentRate = Double.parseDouble(fixedRate);
        }

        //按默认金额和天数计算
        updateEarnings(10000.0, 30);
        return view;
    }

    //更新所有的收益数值和收益率
    void updateEarnings(Double investAmount, int investDays) {

        //银行收益
        tv_invest_earn_bank.setText("¥ "+CommonUtil.decimalFormat("###,##0.00").format(CommonUtil.calculateInterest(Double.parseDouble(bankEarnRate), investAmount, dayBasis, investDays)));

        //余额宝
        tv_yuebao_earn_day.setText("¥ "+CommonUtil.decimalFormat("###,##0.00").format(CommonUtil.calculateInterest(Double.parseDouble(yuebaoRate), investAmount, dayBasis, investDays)));

        //集钱包收益(利率)
        double investAmountEarnings = CommonUtil.calculateInterest(currentRate, investAmount, dayBasis, investDays);
        // This one value feeds the expected-earnings row, the interest cell and both totals, so
        // all four stay consistent. The day label below reads the investDaysText field, not the
        // investDays argument, so callers update that field first, as onClick does before
        // selectRate.
        tv_yuqi_rate.setText(CommonUtil.decimalFormat("###,##0.00").format(investAmountEarnings));
        //本息明细的天数
        tv_benxi_mingxi.setText("本息明细（共 " + investDaysText + " 天）");
        //本息总和 (本金 + 利息)
        tv_benxi.setText("本息合计：" + CommonUtil.decimalFormat("###,##0.00").format(investAmount + investAmountEarnings) + "元");

        //具体的数额
        tv_benjin.setText(CommonUtil.decimalFormat("###,##0.00").format(investAmount));
        tv_shouyi.setText(CommonUtil.decimalFormat("###,##0.00").format(investAmountEarnings));
        // Principal plus interest, the same sum as the total line above; e.g. 10000 with earnings
        // of 36.99 gives 10036.99.
        tv_heji.setText(CommonUtil.decimalFormat("###,##0.00").format(investAmountEarnings + investAmount));
    }

    //====================投资金额========
    //投资金额的输入值变化  更改 界面显示的数字的效果
    private TextWatcher investAmountWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Runs after every edit, including those made by this method's own setText calls,
            // which re-enter it before returning.
            investAmountText = et_earn_invest_money.getText() + "";
            // Strips leading zeros one at a time, e.g. "007" becomes "07" then "7"; a lone "0" is
            // kept because of the length check.
            while (investAmountText.length() > 1 && investAmountText.startsWith("0")) {
                investAmountText = investAmountText.substring(1);
                et_earn_invest_money.setText(investAmountText);
            }
            // Replacing the text can leave the cursor at the start; moving it to the end keeps new
            // digits appending.
            if (et_earn_invest_money.getSelectionStart() == 0) {
                et_earn_invest_money.setSelection(investAmountText.length());
            }

            if (!TextUtils.isEmpty(investAmountText)) {
                // Parsed as a whole number. Above 1000000 the text is cut to its first six digits,
                // e.g. "2500000" becomes "250000"; the re-entered watcher then recomputes with
                // that value and updates investAmount and investAmountText before this call goes
                // on.
                investAmount = Long.parseLong(investAmountText);
                if (investAmount > 1000000) {
                    et_earn_invest_money.setText(investAmountText.substring(0, 6));
                }
            } else {
                // Empty input falls back to the 10000 default while the box itself stays empty.
                investAmount = 10000;
            }
            // Days come from investDaysText, kept by the day watcher or onClick, with 30 used when
            // it is empty.
            if (!TextUtils.isEmpty(investDaysText)) {
                investDays = Integer.parseInt(investDaysText);
            } else {
                investDays = 30;
            }

            et_earn_invest_money.setSelection(investAmountText.length());
            updateEarnings(investAmount, investDays);
        }
    };

    // 投资天数监听
    private TextWatcher investDaysWatcher = new TextWatcher() {

        //防止setText引起的重复回调
        boolean updating = false;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The zero-stripping loop runs outside the updating guard, so it applies on every
            // call, including the re-entry caused by setText("365").
            investDaysText = et_earn_day.getText().toString();
            while (investDaysText.length() > 1 && investDaysText.startsWith("0")) {
                investDaysText = investDaysText.substring(1);
                et_earn_day.setText(investDaysText);
            }
            // updating is true only while setText("365") re-enters this method; that inner call
            // refreshes investDaysText to "365" and skips the rest, so only the outer call
            // recalculates.
            if (!updating) {
                updating = true;
                if (et_earn_day.getSelectionStart() == 0) {
                    et_earn_day.setSelection(et_earn_day.length());
                }
                if (!TextUtils.isEmpty(investDaysText)) {
                    investDays = Integer.parseInt(investDaysText);
                    // Caps days at 365, e.g. typing "400" gives investDays 365 and field text
                    // "365".
                    if (investDays > 365) {
                        investDays = 365;
                        et_earn_day.setText("365");
                    }
                } else {
                    // Empty input uses 30 days and sets investDaysText to "30" for the detail
                    // label, while the field stays empty.
                    investDays = 30;
                    investDaysText = "30";
                }
                // Cleared before updateEarnings, so the guard covers only the setText above.
                updating = false;
                et_earn_day.setSelection(et_earn_day.length());
                updateEarnings(investAmount, investDays);
            }
        }
    };

    /**
     * Builds the term dropdown once, from onCreate; its four options show fixedRate, rateDay90,
     * rateDay180 and rateDay360, which onClick pairs with 30, 90, 180 and 360 days.
     */
    private void initRatePopup() {
        View selectRatePopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cal, null);
        rateOne = (TextView) selectRatePopView.findViewById(R.id.tv_rate_one);
        rateTwo = (TextView) selectRatePopView.findViewById(R.id.tv_rate_two);
        rateThree = (TextView) selectRatePopView.findViewById(R.id.tv_rate_three);
        rateFour = (TextView) selectRatePopView.findViewById(R.id.tv_rate_four);

        rateOne.setOnClickListener(this);
        rateTwo.setOnClickListener(this);
        rateThree.setOnClickListener(this);
        rateFour.setOnClickListener(this);

        rateOne.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(fixedRate)) + "%");
        rateTwo.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(rateDay90)) + "%");
        rateThree.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(rateDay180)) + "%");
        rateFour.setText(CommonUtil.decimalFormat("###0.0").format(Double.parseDouble(rateDay360)) + "%");

        // Measuring with unspecified size gives the content a measured width before it is first
        // shown, which showRatePopup needs for its offset.
        selectRatePopView.measure(0, 0);
        ratePopup = new PopupWindow(selectRatePopView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside touch lets a tap outside close the popup;
        // as it is not focusable, the fragment's fields keep input focus.
        ratePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        ratePopup.setOutsideTouchable(true);
        ratePopup.setFocusable(false);
        ratePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // closeAnimation is assigned in toggleRatePopup, which shows the popup, so it
                // exists once the popup has been shown. Resetting index to 1 makes the next toggle
                // open it, also after an outside tap.
                tv_select_rate.startAnimation(closeAnimation);
                index = 1;
            }
        });
    }


    public void showRatePopup(View anchorView) {
        // Offsets x by anchor width minus popup width so their right edges line up, 10 px below;
        // e.g. an anchor 300 wide and a popup 120 wide give an x offset of 180.
        int x = anchorView.getMeasuredWidth();
        int rateWidth = ratePopup.getContentView().getMeasuredWidth();
        ratePopup.showAsDropDown(anchorView, x + (-rateWidth), 10);
    }
    void toggleRatePopup() {
        // Alternates on index parity: from 1 the first click makes it 2 and opens, the next makes
        // it 3 and closes. Both animations are rebuilt on every call, each a 50 ms half turn about
        // the arrow's center that stays in place after it ends.
        RotateAnimation openAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        openAnimation.setDuration(50);
        openAnimation.setFillAfter(true);
        closeAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        closeAnimation.setDuration(50);
        closeAnimation.setFillAfter(true);
        index++;
        if (index % 2 == 0) {
            tv_select_rate.startAnimation(openAnimation);
            showRatePopup(rel_select_rate);
        } else {
            tv_select_rate.startAnimation(closeAnimation);
            if (ratePopup != null) {
                // dismiss also fires the dismiss listener, which replays closeAnimation and sets
                // index back to 1.
                ratePopup.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each preset sets investDaysText and the disabled days box before selectRate, because
        // updateEarnings reads the label's day count from that field.
        switch (view.getId()) {
            case R.id.rel_select_rate:
                toggleRatePopup();
                break;
            case R.id.tv_rate_one:
                investDaysText = "30";
                et_earn_day.setText(investDaysText);
                selectRate(investDaysText, rateOne);
                break;
            case R.id.tv_rate_two:
                investDaysText = "90";
                et_earn_day.setText(investDaysText);
                selectRate(investDaysText, rateTwo);
                break;
            case R.id.tv_rate_three:
                investDaysText = "180";
                et_earn_day.setText(investDaysText);
                selectRate(investDaysText, rateThree);
                break;
            case R.id.tv_rate_four:
                investDaysText = "360";
                et_earn_day.setText(investDaysText);
                selectRate(investDaysText, rateFour);
                break;
        }
    }

    void selectRate(String investDays, TextView textView) {
        // Copies the chosen label into the rate field and parses it back without its last
        // character, the percent sign; e.g. "4.5%" gives 4.5. The days string is parsed for the
        // calculation and the popup is then closed.
        et_earn_rate.setText(textView.getText().toString());
        selectedRateText = et_earn_rate.getText().toString();
        currentRate = Double.parseDouble(selectedRateText.substring(0, selectedRateText.length() - 1));
        updateEarnings(investAmount, Integer.parseInt(investDays));
        ratePopup.dismiss();
    }

}
