/*
 * Turns aligned per-period earnings lists into chart lines and into single-period totals.
 * buildChart converts five of the lists into coloured LineData series. It then picks x-axis labels
 * from type: "1" gives one label per entry of freeList, and "2" gives the months 1 to 12.
 * buildTotal reads the same index from every non-null list, so the lists must share length and
 * period order.
 */
package com.sytetor.financing.home.earn;

import android.content.Context;

import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.home.earn.EarnDay;
import com.sytetor.financing.bean.home.earn.EarnTotal;
import com.sytetor.financing.common.util.CommonUtil;
import com.sytetor.financing.home.earn.line.LineChartView;
import com.sytetor.financing.home.earn.line.LineData;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建折线图
 */
public class LineChartViewHelper {

    private LineChartView chartView;

    /**
     * One entry per day or month. grandList feeds only buildTotal and never the chart.
     */
    private List<EarnDay> freeList, termList, regularList, optimizationList, activityList, grandList;
    /**
     * "1" selects day labels and "2" month labels; any other value skips setData entirely.
     */
    private String type;

    public LineChartViewHelper(LineChartView chartView,
                               List<EarnDay> freeList, List<EarnDay> termList,
                               List<EarnDay> regularList, List<EarnDay> optimizationList, List<EarnDay> activityList, List<EarnDay> grandList,
                               String type) {
        this.chartView = chartView;
        this.freeList = freeList;
        this.termList = termList;
        this.regularList = regularList;
        this.optimizationList = optimizationList;
        this.activityList = activityList;
        this.grandList = grandList;
        this.type = type;

    }

    public void buildChart() {
        Context context = chartView.getContext();
        int yellowColor = ResUtil.getResColor(context, R.color.sys_color_font_yellow);
        int blueColor = ResUtil.getResColor(context, R.color.sys_color_base);

        int optimizationColor = ResUtil.getResColor(context, R.color.color_5EC1FD);
        ArrayList<LineData> list = new ArrayList<LineData>();

        LineData lineChartData = new LineData();
        lineChartData.setColor(yellowColor);
        List<Float> lineData = new ArrayList<Float>();
        // the free line is only drawn when it has a positive value
        boolean isDraw = false;
        for (int i = 0; i < freeList.size(); i++) {
            // Float.valueOf parses the money string. A non-numeric value throws here, outside the
            // try block below, so the exception leaves buildChart.
            Float value = Float.valueOf(freeList.get(i).getMoney());
            if (value > 0) {
                isDraw = true;
            }
            lineData.add(value);
        }

        lineChartData.setValues(lineData);
        if (isDraw) {
            list.add(lineChartData);
        }

        // The term series is always added, even when every value is zero.
        LineData termData = new LineData();
        termData.setColor(blueColor);
        List<Float> termFloats = new ArrayList<>();
        for (int i = 0; i < termList.size(); i++) {
            Float value = Float.valueOf(termList.get(i).getMoney());
            termFloats.add(value);
        }
        termData.setValues(termFloats);
        list.add(termData);


        // Third series, filled from regularList. The next two take optimizationList and then
        // activityList, so the final order is free (only if positive), term, regular,
        // optimization, activity.
        LineData optimizationLineData = new LineData();

        optimizationLineData.setColor(optimizationColor);
        List<Float> optimizationFloats = new ArrayList<Float>();
        for (int i = 0; i < regularList.size(); i++) {
            optimizationFloats.add(Float.valueOf(regularList.get(i).getMoney()));
        }
        optimizationLineData.setValues(optimizationFloats);
        list.add(optimizationLineData);


        LineData activityLineData = new LineData();
        activityLineData.setColor(ResUtil.getResColor(context, R.color.color_8484FC));
        List<Float> accurateFloats = new ArrayList<Float>();
        for (int i = 0; i < optimizationList.size(); i++) {
            accurateFloats.add(Float.valueOf(optimizationList.get(i).getMoney()));
        }
        activityLineData.setValues(accurateFloats);
        list.add(activityLineData);

        LineData leoLineData = new LineData();
        leoLineData.setColor(ResUtil.getResColor(context, R.color.sys_color_help_red));
        List<Float> floats = new ArrayList<Float>();
        for (int i = 0; i < activityList.size(); i++) {
            floats.add(Float.valueOf(activityList.get(i).getMoney()));
        }
        leoLineData.setValues(floats);
        list.add(leoLineData);


        // Date errors are caught and only printed, so setData is never called and the chart keeps
        // its old data.
        try {
            List<String> hours = new ArrayList<String>();
            if ("1".equals(type)) {
                List<String> temp = new ArrayList<String>();

                for (EarnDay earnDay : freeList) {
                    // The two-digit day of month with any leading zero removed, e.g. "05" becomes
                    // "5".
                    String num = DateUtil.format(earnDay.getDay(), "dd");
                    temp.add(CommonUtil.removeLeadingZero(num));
                }

                // The last label is replaced by 昨日 ("yesterday"), so days 3, 4, 5 give "3", "4",
                // "昨日". The count passed to setData is still the full size.
                for (int i = 0; i < temp.size(); i++) {
                    if (i == temp.size() - 1) {
                        hours.add("昨日");
                    } else {
                        hours.add(temp.get(i));
                    }

                }

                chartView.setData(hours, list, temp.size(), "日");

            } else if ("2".equals(type)) {
                // Month labels are always "1" to "12", whatever the number of values in each
                // series.
                for (int i = 0; i < 12; i++) {
                    String mouth = String.valueOf((i + 1));
                    hours.add(mouth);
                }

                // The month string from DateUtil, e.g. "03", becomes 3 after the leading zero is
                // stripped, and it is passed to setData as the count.
                String mDate = DateUtil.getDateTime("MM");
                int realMouth = Integer.parseInt(CommonUtil.removeLeadingZero(mDate));

                chartView.setData(hours, list, realMouth, "月");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null lists leave their field unset. A non-null list with fewer than num+1 entries throws
     * IndexOutOfBoundsException. regularList fills setRegular_jqt.
     */
    public EarnTotal buildTotal(int num) {
        EarnTotal total = new EarnTotal();
        if (grandList != null)
            total.setGrandSum(grandList.get(num).getMoney());
        if (freeList != null)
            total.setFreeSum(freeList.get(num).getMoney());
        if (termList != null)
            total.setTermSum(termList.get(num).getMoney());
        if (regularList != null)
            total.setRegular_jqt(regularList.get(num).getMoney());
        if (optimizationList != null)
            total.setOptimization(optimizationList.get(num).getMoney());
        if (activityList != null)
            total.setActivityIncome(activityList.get(num).getMoney());
        return total;
    }

}
