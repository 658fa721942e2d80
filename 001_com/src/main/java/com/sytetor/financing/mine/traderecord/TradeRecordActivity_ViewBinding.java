/*
 * Binds the activity's tab strip and pager fields to views found by id in the given root, and
 * clears them again on unbind, which may run only once.
 */
package com.sytetor.financing.mine.traderecord;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;

public class TradeRecordActivity_ViewBinding implements Unbinder {
  private TradeRecordActivity target;

  public TradeRecordActivity_ViewBinding(TradeRecordActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TradeRecordActivity target = this.target;
    // A second unbind fails here instead of passing silently, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
