/*
 * Connects CalculateFragment's twelve view fields to the views of its layout and releases them
 * again, through ButterKnife's Unbinder. The constructor finds each view by id inside source, and
 * unbind nulls the same fields and may succeed only once.
 */
package com.sytetor.financing.found.calculate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class CalculateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private CalculateFragment target;

    /**
     * The class given to each lookup matches the field's declared type; for example, et_earn_day
     * is a TextView and tv_select_rate an ImageView. A missing id or a view of another class makes
     * the lookup throw, naming the field.
     */
    public CalculateFragment_ViewBinding(CalculateFragment target, View source) {
        this.target = target;

        target.et_earn_invest_money = Utils.findRequiredViewAsType(source, R.id.et_earn_invest_money, "field 'et_earn_invest_money'", EditText.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.et_earn_rate = Utils.findRequiredViewAsType(source, R.id.et_earn_rate, "field 'et_earn_rate'", EditText.class);
        target.et_earn_day = Utils.findRequiredViewAsType(source, R.id.et_earn_day, "field 'et_earn_day'", TextView.class);
        target.rel_select_rate = Utils.findRequiredViewAsType(source, R.id.rel_select_rate, "field 'rel_select_rate'", RelativeLayout.class);
        target.tv_select_rate = Utils.findRequiredViewAsType(source, R.id.tv_select_rate, "field 'tv_select_rate'", ImageView.class);
        target.tv_yuqi_rate = Utils.findRequiredViewAsType(source, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'", TextView.class);
        target.tv_benxi_mingxi = Utils.findRequiredViewAsType(source, R.id.tv_benxi_mingxi, "field 'tv_benxi_mingxi'", TextView.class);
        target.tv_benxi = Utils.findRequiredViewAsType(source, R.id.tv_benxi, "field 'tv_benxi'", TextView.class);
        target.tv_benjin = Utils.findRequiredViewAsType(source, R.id.tv_benjin, "field 'tv_benjin'", TextView.class);
        target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
        target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so a repeated call finds
        // null and throws.
        CalculateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field removes the fragment's references to the views once the binding is
        // released.
        target.et_earn_invest_money = null;
        target.tv_hint = null;
        target.et_earn_rate = null;
        target.et_earn_day = null;
        target.rel_select_rate = null;
        target.tv_select_rate = null;
        target.tv_yuqi_rate = null;
        target.tv_benxi_mingxi = null;
        target.tv_benxi = null;
        target.tv_benjin = null;
        target.tv_shouyi = null;
        target.tv_heji = null;
    }
}
