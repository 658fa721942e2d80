/*
 * Shows accumulated earnings as a pie chart of five categories and highlights a category's labels
 * when a slice changes. initView hides ll_view and rel_earn_more, registers the pie listener and
 * sets type "3" with an empty dateTime. bindBean casts the data to EarnTotal and hands it to
 * showTotalEarn, which turns five string sums into numbers for the chart. Each sum's position in
 * the chart data is the type index that onItemChanged uses to pick labels and a color from
 * colorList.
 */
package com.sytetor.financing.home.earn.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.util.Arith;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.earn.EarnTotal;
import com.sytetor.financing.home.earn.pie.PieChartView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 总收益
 */

public class EarnTotalFragment extends CommonEarnFragment implements PieChartView.OnItemChangedListener {


    @BindView(R.id.pie_chart)
    PieChartView pie_chart;

    /**
     * The base type is raw, so any data that is not an EarnTotal makes this cast throw
     * ClassCastException.
     */
    @Override
    void bindBean(Object data) {
        showTotalEarn((EarnTotal) data);
    }

    @Override
    protected Type createBeanType() {
        return EarnTotal.class;
    }

    @Override
    public void initView() {
        super.initView();
        ll_view.setVisibility(View.GONE);
        rel_earn_more.setVisibility(View.GONE);
        tv_sisun_scrib.setText("预期累计获得(单位:元)");
        pie_chart.setOnItemChangedListener(this);
        dateTime = "";
        type = "3";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn_total;
    }

    /**
     * 将五类获得汇总后显示在饼状图中
     */
    void showTotalEarn(EarnTotal bean) {
        // Each sum stays 0 when its string is null or empty; otherwise it is parsed and passed
        // through Arith.roundTo, and a non-numeric string makes parseDouble throw.
        double freeSum = 0;
        if (!TextUtils.isEmpty(bean.getFreeSum())) {
            freeSum = Arith.roundTo(Double.parseDouble(bean.getFreeSum()));
        }
        double termSum = 0;
        if (!TextUtils.isEmpty(bean.getTermSum())) {
            termSum = Arith.roundTo(Double.parseDouble(bean.getTermSum()));
        }
        double regularSum = 0;
        if (!TextUtils.isEmpty(bean.getRegular_jqt())) {
            regularSum = Arith.roundTo(Double.parseDouble(bean.getRegular_jqt()));
        }
        double optimizationSum = 0;
        if (!TextUtils.isEmpty(bean.getOptimization())) {
            optimizationSum = Arith.roundTo(Double.parseDouble(bean.getOptimization()));
        }
        double activityIncomeSum = 0;
        if (!TextUtils.isEmpty(bean.getActivityIncome())) {
            activityIncomeSum = Arith.roundTo(Double.parseDouble(bean.getActivityIncome()));
        }
        // Order matters: free, term, regular, optimization and activity income become slice types
        // 0 to 4, matching the cases in onItemChanged and the positions in colorList.
        ArrayList<Double> data = new ArrayList<>();
        data.add(freeSum);
        data.add(termSum);
        data.add(regularSum);
        data.add(optimizationSum);
        data.add(activityIncomeSum);

        pie_chart.setData(data, colorList);
        showTotal(bean);
    }

    @Override
    public void onItemChanged(int type, int index, double value, boolean openAsk) {
        TextView one = null;
        TextView two = null;
        // The reset runs first on every call, so with openAsk false it is the only thing that
        // happens.
        initTextColors();
        if (openAsk) {
            switch (type) {
                case 0://活期理财
                    one = tv_earn_hqlc;
                    two = tv_earn_hq;
                    break;
                case 1://定期理财
                    one = tv_earn_dqlc;
                    two = tv_earn_dq;
                    break;
                case 2:
                    one = tv_earn_jt;
                    two = tv_earn_jqt;
                    break;
                case 3:
                    one = tv_earn_st;
                    two = tv_earn_san;
                    break;
                case 4:
                    one = tv_earn_dt;
                    two = tv_earn_doing;
                    break;
            }
            // A type outside 0 to 4 leaves both views null, so nothing is recolored.
            if (one != null && two != null) {
                one.setTextColor(ResUtil.getResColor(mContext, (Integer) colorList.get(type)));
                two.setTextColor(ResUtil.getResColor(mContext, (Integer) colorList.get(type)));
            }
        }
    }
}
