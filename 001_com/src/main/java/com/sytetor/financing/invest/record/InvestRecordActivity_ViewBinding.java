/*
 * Binds the activity's SwipeRefreshLayout and RecyclerView fields from the source view when
 * constructed; unbind nulls those fields and forgets the target.
 */
package com.sytetor.financing.invest.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class InvestRecordActivity_ViewBinding implements Unbinder {
  private InvestRecordActivity target;

  public InvestRecordActivity_ViewBinding(InvestRecordActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestRecordActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
