/*
 * Looks up the RecyclerView and SwipeRefreshLayout fields of HqDetailActivity by id in the
 * inflated view and nulls them on unbind, as a ButterKnife binding.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class HqDetailActivity_ViewBinding implements Unbinder {
    private HqDetailActivity target;

    public HqDetailActivity_ViewBinding(HqDetailActivity target, View source) {
        this.target = target;

		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		// Each lookup throws if the id is missing or the view has another type, so the layout must
		// contain both rv and srl.
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HqDetailActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		target.rv = null;
		target.srl = null;
    }
}
