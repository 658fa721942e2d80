/*
 * Binds the activity's refresh layout and list view by resource id, and a missing view fails with
 * the field name in its message. reset sets both fields back to null so the views are no longer
 * held.
 */
package com.sytetor.financing.main.home.investmoney.yuyue;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class YuyueRecorderActivity$$ViewInjector<T extends YuyueRecorderActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the root searched for the views; the activity passes itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipeRefreshWidget = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshWidget'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshWidget'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
  }
}
