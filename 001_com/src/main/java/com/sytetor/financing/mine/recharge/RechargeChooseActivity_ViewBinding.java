/*
 * Binds RechargeChooseActivity's single RecyclerView field to its layout id, failing when the view
 * is missing. unbind clears the field and throws if it has already been called.
 */
package com.sytetor.financing.mine.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RechargeChooseActivity_ViewBinding implements Unbinder {
  private RechargeChooseActivity target;

  public RechargeChooseActivity_ViewBinding(RechargeChooseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recharge_choose, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
