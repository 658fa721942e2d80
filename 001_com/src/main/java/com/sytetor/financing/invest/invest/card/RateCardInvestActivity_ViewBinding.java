/*
 * Butter Knife binding for the coupon picker that fills its swipe layout and RecyclerView from the
 * inflated view and sets both to null on unbind, while rightIcon is left to the activity.
 */
package com.sytetor.financing.invest.invest.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RateCardInvestActivity_ViewBinding implements Unbinder {
	private RateCardInvestActivity target;

	public RateCardInvestActivity_ViewBinding(RateCardInvestActivity target, View source) {
		this.target = target;

		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		RateCardInvestActivity target = this.target;
		// Calling unbind twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.srl = null;
		target.rv = null;
	}
}
