/*
 * Binds the fragment's refresh layout and list fields to views found by id in the given root, and
 * clears them again on unbind.
 */
package com.sytetor.financing.mine.traderecord;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class TradeRecordFragment_ViewBinding implements Unbinder {
  private TradeRecordFragment target;

  public TradeRecordFragment_ViewBinding(TradeRecordFragment target, View source) {
    this.target = target;

    // These required lookups fail at bind time if either view is missing or has another type,
    // rather than later on first use.
    target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TradeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
  }
}
