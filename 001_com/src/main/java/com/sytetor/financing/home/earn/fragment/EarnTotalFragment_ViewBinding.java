/*
 * Adds the pie_chart binding for the accumulated-earnings fragment to the base bindings, found in
 * source as a required PieChartView, and releases it on unbind.
 */
package com.sytetor.financing.home.earn.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.home.earn.pie.PieChartView;

public class EarnTotalFragment_ViewBinding extends CommonEarnFragment_ViewBinding {
    private EarnTotalFragment target;

    public EarnTotalFragment_ViewBinding(EarnTotalFragment target, View source) {
        super(target, source);

        this.target = target;

        target.pie_chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart'", PieChartView.class);
    }

    @Override
    public void unbind() {
        EarnTotalFragment target = this.target;
        // Throws on a second unbind; otherwise the field is nulled before super.unbind clears the
        // base ones.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pie_chart = null;

        super.unbind();
    }
}
