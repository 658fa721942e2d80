/*
 * Binds the tab_invest view of an InvestNewFragment into mTabLayout and nulls it on unbind.
 */
package com.sytetor.financing.invest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sytetor.financing.R;

public class InvestNewFragment_ViewBinding implements Unbinder {
    private InvestNewFragment target;

    public InvestNewFragment_ViewBinding(InvestNewFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_invest, "field 'mTabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        InvestNewFragment target = this.target;
        // The target is cleared before the field, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
