/*
 * Binds the list fragment's SwipeRefreshLayout and RecyclerView fields from the source view when
 * constructed; unbind nulls both fields and forgets the target.
 */
package com.sytetor.financing.invest.santou;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class SanTouListFragment_ViewBinding implements Unbinder {
  private SanTouListFragment target;

  public SanTouListFragment_ViewBinding(SanTouListFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has another type.
    target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SanTouListFragment target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshWidget = null;
    target.mRecyclerView = null;
  }
}
