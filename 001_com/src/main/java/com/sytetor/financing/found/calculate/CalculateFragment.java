/*
 * Estimates interest on an amount for a chosen rate and term, and shows the principal, the
 * interest and their sum. extraInit asks the presenter to load the rate table. showResult then
 * passes it to bindResult, which stores both rate lists and the year length, builds the rate
 * popup, and seeds the default rate and days from the first entry of the list that productType
 * selects. After that, edits to the amount field and picks in the popup both end in
 * refreshCalculation, which reads the shared fields annualRate, days, investMoney and yearDays.
 */
package com.sytetor.financing.found.calculate;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.util.Arith;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.found.caclulate.CalculateResult;
import com.sytetor.financing.common.fragment.AbsNetBaseFragment;
import com.sytetor.financing.common.util.CommonUtil;
import com.sytetor.financing.common.widget.edit.EditCursorWatcher;
import com.sytetor.financing.common.widget.rv.RvHelper;
import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.DividerDecoration;
import com.sytetor.grecycleview.listener.RvClickListenerIml;

import java.util.List;

public class CalculateFragment extends AbsNetBaseFragment<CalculatePresenter, CalculateModel> implements View.OnClickListener, CalculateContact.View {

    @BindView(R.id.et_earn_invest_money)
    EditText et_earn_invest_money;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.et_earn_rate)
    EditText et_earn_rate;

    @BindView(R.id.et_earn_day)
    TextView et_earn_day;

    @BindView(R.id.rel_select_rate)
    RelativeLayout rel_select_rate;

    @BindView(R.id.tv_select_rate)
    ImageView tv_select_rate;

    @BindView(R.id.tv_yuqi_rate)
    TextView tv_yuqi_rate;

    @BindView(R.id.tv_benxi_mingxi)
    TextView tv_benxi_mingxi;

    @BindView(R.id.tv_benxi)
    TextView tv_benxi;

    @BindView(R.id.tv_benjin)
    TextView tv_benjin;

    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;

    @BindView(R.id.tv_heji)
    TextView tv_heji;

    /**
     * Read from the "stringData" argument. The value "Huo" selects flexRates; any other value
     * selects termRates.
     */
    String productType;                              // 产品类型
    /**
     * Passed as a string to CommonUtil.calcDailyInterest. bindResult replaces it with the server's
     * value whenever a result arrives.
     */
    private String yearDays = "360";                 // 每年的天数
    /**
     * Matches the "10000" that bindResult seeds and that the amount watcher falls back to when the
     * field is empty.
     */
    private double investMoney = 10000;              // 投资金额
    private double annualRate = 0;                   // 年利率
    List<CalculateResult.Calculate> termRates;       //定期rates
    List<CalculateResult.Calculate> flexRates;       //活期rates
    RotateAnimation arrowAnimation;                  // 旋转动画
    String days;                                     // 天数
    private PopupWindow ratePopup;                   // 选择利率popupWindow
    /**
     * Starts at 1. toggleRatePopup increments it and onDismiss resets it to 1. For example, a
     * click gives 2 and shows the popup, and the next click gives 3 and dismisses it. The
     * dismissal resets the value to 1, so a later click gives 2 again.
     */
    int popupState = 1;                              // 奇数为收起，偶数为展开

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment has to be created with an arguments
        // bundle.
        productType = getArguments().getString("stringData");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_found_calculate_earn;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @SuppressLint("SetTextI18n")
    private void bindResult(CalculateResult result) {
        // The first entry of the chosen list supplies the default rate and days. A missing or
        // empty list leaves the defaults unset.
        if (result != null) {
            // The result's two lists and its year length replace the fields. A null result keeps
            // the earlier values, such as yearDays "360".
            flexRates = result.getJqtList();
            termRates = result.getTremList();
            yearDays = result.getYearDay();
        }
        // createPopup fills its list from flexRates or termRates, so it must run after they are
        // assigned above.
        createPopup();
        rel_select_rate.setOnClickListener(this);
        // The watchers are attached only once data has arrived, so no recalculation runs before a
        // rate table has been received.
        et_earn_invest_money.addTextChangedListener(amountWatcher);
        et_earn_invest_money.addTextChangedListener(new EditCursorWatcher(tv_hint));
        // Seeds the amount for the first calculation and for the hint shown in tv_hint.
        amountText = "10000";
        List<CalculateResult.Calculate> rates = "Huo".equals(productType) ? flexRates : termRates;
        if (rates == null || rates.isEmpty()) {
            tv_hint.setHint(amountText);
            return;
        }
        // The first entry must hold numeric strings, such as rate "6.5" and day "30". Otherwise
        // the parsing here throws NumberFormatException.
        if ("Huo".equals(productType)) {
            et_earn_rate.setHint(flexRates.get(0).getRate() + "%");
            annualRate = Double.parseDouble(flexRates.get(0).getRate());
            days = flexRates.get(0).getDay();
        } else {
            et_earn_rate.setHint(termRates.get(0).getRate() + "%");
            annualRate = Double.parseDouble(termRates.get(0).getRate());
            days = termRates.get(0).getDay();
        }
        tv_hint.setHint(amountText);
        // For an entry with rate "6.5" and day "30", the rate field hints "6.5%", the day field
        // shows 30, and refreshCalculation runs with 6.5, 10000.0 and 30.
        et_earn_day.setText(days);
        refreshCalculation(annualRate, Double.parseDouble(amountText), Integer.parseInt(days)); //默认为产品收益率
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void extraInit() {
        mPresenter.loadData();
    }

    /**
     * Holds the last text read from the amount field and is shared by bindResult and the watcher.
     */
    String amountText;

    private TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Leading zeros are stripped, but a lone "0" stays. Each setText calls this method
            // again, and that call updates amountText before the loop checks it once more, so
            // "007" ends as "7".
            amountText = "" + et_earn_invest_money.getText();
            while (amountText.length() > 1 && amountText.startsWith("0")) {
                amountText = amountText.substring(1);
                et_earn_invest_money.setText(amountText);
            }
            // setText leaves the cursor at the start, so this moves it back to the end of the
            // text.
            if (et_earn_invest_money.getSelectionStart() == 0) {
                et_earn_invest_money.setSelection(amountText.length());
            }
            if (!TextUtils.isEmpty(amountText)) {
                // The text is parsed as a whole number, so the field must hold digits only.
                investMoney = Long.parseLong(amountText);
                // Above 1,000,000 the text is cut to its first six digits, so "1234567" becomes
                // "123456". The call that setText triggers then recomputes investMoney from the
                // cut text, and this call goes on with that value.
                if (investMoney > (1000 * 1000)) {
                    et_earn_invest_money.setText(amountText.substring(0, 6));
                }
            } else {
                investMoney = 10000;
            }
            // Uses 30 days when no day count has been received yet.
            int time = !TextUtils.isEmpty(days) ? Integer.parseInt(days) : 30;
            et_earn_invest_money.setSelection(amountText.length());
            refreshCalculation(annualRate, investMoney, time);
        }
    };

    @SuppressLint("SetTextI18n")
    void refreshCalculation(Double rate, Double amount, int time) {
        double interest = CommonUtil.calcDailyInterest(rate, amount, yearDays, time);
        tv_yuqi_rate.setText(Arith.numberFormatTo3Split(interest));
        tv_benxi_mingxi.setText("本息明细（共 " + days + " 天）");
        tv_benxi.setText("本息合计：" + Arith.numberFormatTo3Split(amount + interest) + "元");
        tv_benjin.setText(Arith.numberFormatTo3Split(amount));
        tv_shouyi.setText(Arith.numberFormatTo3Split(interest));
        tv_heji.setText(Arith.numberFormatTo3Split(amount + interest));
    }

    @SuppressLint("SetTextI18n")
    private void createPopup() {
        //初始化
        View calculateView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_found_calculate_pop, null);
        RecyclerView rv_calculate = (RecyclerView) calculateView.findViewById(R.id.rv_calculate);
        // A new adapter is created on each call. Its list is filled only when the selected rate
        // list is non-empty.
        RvHelper helper = new RvHelper<>(rv_calculate, new CalculateAdapter(mContext), null);
        rv_calculate.addItemDecoration(new DividerDecoration.Builder(mContext)
                .setBackgroundColorRes(R.color.sys_color_white)
                .setColorRes(R.color.sys_color_divider)
                .setAdapter(helper.getAdapter())
                .build());
        if ("Huo".equals(productType)) {
            if (flexRates != null && flexRates.size() > 0) {
                helper.setData(flexRates);
            }
        } else {
            if (termRates != null && termRates.size() > 0) {
                helper.setData(termRates);
            }
        }

        // A row click sets days and annualRate before selectRate, because refreshCalculation reads
        // days for its heading and later amount edits read annualRate.
        rv_calculate.addOnItemTouchListener(new RvClickListenerIml() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                CalculateResult.Calculate calculate = (CalculateResult.Calculate) adapter.getItem(position);
                days = calculate.getDay();
                annualRate = Double.parseDouble(calculate.getRate());
                selectRate(days, calculate.getRate());
            }
        });
        // Measuring with UNSPECIFIED gives the content its natural size, which showPopup reads to
        // place the popup.
        calculateView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ratePopup = new PopupWindow(calculateView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, outside touches dismiss the popup, except touches on the selector,
        // whose click closes it. Not focusable, so the amount field keeps keyboard input.
        ratePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratePopup.setOutsideTouchable(true);
        ratePopup.setFocusable(false);
        ratePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes only outside touches that land on the selector. Any
                // other outside touch falls through and dismisses the popup.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE && isOverSelector(event);
            }
        });
        // Any dismissal, whether by an outside touch or by selectRate, turns the arrow back and
        // marks the popup closed, so the next selector click opens it.
        ratePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_select_rate.startAnimation(arrowAnimation);
                popupState = 1;
            }
        });
    }

    public void showPopup(View view) {
        int offsetX = view.getMeasuredWidth();
        int popupWidth = ratePopup.getContentView().getMeasuredWidth();
        // Aligns the popup's right edge with the anchor's right edge. An anchor 200 wide and a
        // popup 300 wide give xOff -100.
        int xOff = -popupWidth + offsetX;//popupWindow x坐标偏差，负值为向左，正值为向右
        int yOff = 10;//popupWindow y坐标偏差，负值为向上，正值为向下
        ratePopup.showAsDropDown(view, xOff, yOff);
    }

    private boolean isOverSelector(MotionEvent event) {
        int[] location = new int[2];
        rel_select_rate.getLocationOnScreen(location);
        // Converts raw screen coordinates into the selector's own frame, excluding the right and
        // bottom edges. With the selector at (100, 500) and 200 by 60 in size, a touch at (150,
        // 520) maps to (50, 20), which counts as inside.
        float x = event.getRawX() - location[0];
        float y = event.getRawY() - location[1];
        return x >= 0 && y >= 0 && x < rel_select_rate.getWidth() && y < rel_select_rate.getHeight();
    }

    void toggleRatePopup() {
        // Both 50 ms rotations pivot on the icon's center and keep their end state. arrowAnimation
        // is assigned only here, and within this class the popup is shown only from here, so
        // onDismiss finds it set.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(50);
        rotateAnimation.setFillAfter(true);
        arrowAnimation = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setDuration(50);
        arrowAnimation.setFillAfter(true);
        // An even value after the increment opens the popup and flips the arrow; an odd value
        // turns the arrow back and dismisses the popup.
        popupState = popupState + 1;
        if (popupState % 2 == 0) {
            tv_select_rate.startAnimation(rotateAnimation);
            showPopup(rel_select_rate);
        } else {
            tv_select_rate.startAnimation(arrowAnimation);
            if (ratePopup != null) {
                ratePopup.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only rel_select_rate is registered with this listener, in bindResult.
        switch (view.getId()) {
            case R.id.rel_select_rate:
                toggleRatePopup();
                break;
        }
    }

    /**
     * The days parameter hides the field, but the click handler has already set the field to the
     * same value. The amount comes from investMoney, and dismissing the popup fires onDismiss,
     * which resets popupState.
     */
    void selectRate(String days, String rate) {
        et_earn_day.setText(days);
        et_earn_rate.setText(rate + "%");
        refreshCalculation(Double.parseDouble(rate), investMoney, Integer.parseInt(days));
        ratePopup.dismiss();
    }

    @Override
    public void showResult(CalculateResult calculateResult) {
        bindResult(calculateResult);
    }
}
