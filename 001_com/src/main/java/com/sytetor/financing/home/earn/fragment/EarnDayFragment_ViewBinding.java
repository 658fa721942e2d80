/*
 * Binds the daily fragment's line_chart on top of the base bindings, looking it up in source as a
 * required LineChartView, and clears it again on unbind.
 */
package com.sytetor.financing.home.earn.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.home.earn.line.LineChartView;

public class EarnDayFragment_ViewBinding extends CommonEarnFragment_ViewBinding {
    private EarnDayFragment target;

    public EarnDayFragment_ViewBinding(EarnDayFragment target, View source) {
        super(target, source);

        this.target = target;

        target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChartView.class);
    }

    @Override
    public void unbind() {
        EarnDayFragment target = this.target;
        // A second unbind throws; the field is cleared before super.unbind releases the base
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_chart = null;

        super.unbind();
    }
}
