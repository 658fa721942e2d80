/*
 * Shows monthly earnings for the current year as a line chart, using the daily view's layout but
 * with empty record-link text, a hidden arrow and no click handler. initView sets dateTime to the
 * current year, label to the current month and type to "2". bindBean builds the chart from an
 * EarnMouthBean and shows the current month's total, and chart tab taps then show other months.
 */
package com.sytetor.financing.home.earn.fragment;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.earn.EarnMouthBean;
import com.sytetor.financing.common.util.CommonUtil;
import com.sytetor.financing.home.earn.LineChartViewHelper;
import com.sytetor.financing.home.earn.line.LineChartView;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 月获得
 */

public class EarnMouthFragment extends CommonEarnFragment<EarnMouthBean> implements LineChartView.onTabSelectedListener {
    private LineChartViewHelper lineChartHelper;


    @Override
    protected Type createBeanType() {
        return EarnMouthBean.class;
    }

    @BindView(R.id.line_chart)
    LineChartView line_chart;

    @Override
    public void initView() {
        super.initView();
        ll_view.setVisibility(View.VISIBLE);
        container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ll_tab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rel_earn_more.setVisibility(View.VISIBLE);
        tv_sisun_scrib.setText("预期月获得(单位:元)");
        tv_earn_name.setText("月获得曲线");
        tv_recorder_more.setText("");
        img_next3.setVisibility(View.GONE);
        line_chart.setOnTabSelectedListener(this);
        dateTime = DateUtil.getDateTime("yyyy");
        label = DateUtil.getDateTime("MM");
        label = CommonUtil.removeLeadingZero(label);
        type = "2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn_day_mouth;
    }

    @Override
    void bindBean(EarnMouthBean bean) {
        // Year and month are read again at bind time, so the shown total follows the date when the
        // data is bound rather than when the view was set up.
        dateTime = DateUtil.getDateTime("yyyy");
        label = DateUtil.getDateTime("MM");
        label = CommonUtil.removeLeadingZero(label);
        lineChartHelper = new LineChartViewHelper(line_chart, bean.getFreeList(), bean.getTermList(), bean.getRegularList(),
                bean.getOptimizationList(), bean.getActivityIncomeList(), bean.getGrandList(), "2");
        lineChartHelper.buildChart();
        // The month number becomes a zero-based index: a March label parses to 3 and gives
        // buildTotal(2); parseInt throws if label is not a plain number.
        showTotal(lineChartHelper.buildTotal(Integer.parseInt(label) - 1));
    }

    @Override
    public void onTabSelected(int index, String selectedXValue, List<Float> selectedValues) {
        // Ignores taps until bindBean has created the helper; otherwise the tab index is shifted
        // down by one, as in the daily view.
        if (lineChartHelper != null) {
            showTotal(lineChartHelper.buildTotal(index - 1));
        }
    }

}
