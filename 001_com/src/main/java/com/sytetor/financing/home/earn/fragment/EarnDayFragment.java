/*
 * Shows daily earnings as a line chart inside the shared earnings layout of CommonEarnFragment.
 * initView styles the base views, registers this fragment as the chart's tab listener and sets the
 * inherited fields dateTime (today as yyyy-MM-dd) and type "1". bindBean turns an EarnDayBean into
 * the chart and shows the total for the last day, and later tab taps show the total for the chosen
 * day.
 */
package com.sytetor.financing.home.earn.fragment;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.earn.EarnDayBean;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.home.earn.LineChartViewHelper;
import com.sytetor.financing.home.earn.line.LineChartView;
import com.sytetor.financing.home.earn.record.EarnRecordActivity;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

/**
 *日获得
 */

public class EarnDayFragment extends CommonEarnFragment<EarnDayBean> implements LineChartView.onTabSelectedListener {

    /**
     * Null until bindBean runs; onTabSelected checks it, so tab taps before data is bound do
     * nothing.
     */
    private LineChartViewHelper lineChartHelper;


    @Override
    protected Type createBeanType() {
        return EarnDayBean.class;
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
        tv_sisun_scrib.setText("预期日获得(单位:元)");
        tv_earn_name.setText("日获得曲线");
        tv_recorder_more.setText("更多记录");
        img_next3.setVisibility(View.VISIBLE);
        line_chart.setOnTabSelectedListener(this);
        RxViewUtil.clicks(mRxManager, rel_earn_more, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The instanceof test is also false for null, so the record screen opens only
                // through a NetBaseHelperUtil.
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).startAty(EarnRecordActivity.class);
                }
            }
        });
        dateTime = DateUtil.getDateTime("yyyy-MM-dd");
        type = "1";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earn_day_mouth;
    }

    @Override
    void bindBean(EarnDayBean bean) {
        lineChartHelper = new LineChartViewHelper(line_chart, bean.getFreeList(), bean.getTermList(), bean.getRegularList(),
                bean.getOptimizationList(), bean.getActivityIncomeList(), bean.getGrandList(), "1");
        lineChartHelper.buildChart();
        // Shows the total for the last entry of the free list: seven entries give index 6, and an
        // empty list passes -1.
        showTotal(lineChartHelper.buildTotal(bean.getFreeList().size() - 1));
    }

    @Override
    public void onTabSelected(int index, String selectedXValue, List<Float> selectedValues) {
        if (lineChartHelper != null) {
            // Tab indexes are shifted down by one before the lookup, so tab 1 shows the total at
            // index 0.
            showTotal(lineChartHelper.buildTotal(index - 1));
        }
    }
}
