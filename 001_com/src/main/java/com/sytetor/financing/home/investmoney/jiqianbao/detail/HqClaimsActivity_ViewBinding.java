/*
 * Wires the RecyclerView field of HqClaimsActivity from the inflated layout and clears it again,
 * as the ButterKnife binding for its @BindView field.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class HqClaimsActivity_ViewBinding implements Unbinder {
    private HqClaimsActivity target;

    public HqClaimsActivity_ViewBinding(HqClaimsActivity target, View source) {
        this.target = target;

		// Throws if the layout has no view with id rv or that view is not a RecyclerView.
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HqClaimsActivity target = this.target;
        // A second unbind fails here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		target.rv = null;
    }
}
