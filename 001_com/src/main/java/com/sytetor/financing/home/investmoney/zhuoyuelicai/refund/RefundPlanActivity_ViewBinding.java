/*
 * Looks up the swipe layout and the list by id in the inflated view, stores them in the activity's
 * fields, and clears them again on unbind.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai.refund;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RefundPlanActivity_ViewBinding implements Unbinder {
  private RefundPlanActivity target;

  public RefundPlanActivity_ViewBinding(RefundPlanActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field in the message.
    target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundPlanActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
  }
}
