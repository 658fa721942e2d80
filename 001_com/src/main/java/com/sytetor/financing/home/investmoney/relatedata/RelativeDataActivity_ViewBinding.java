/*
 * Looks up the rv RecyclerView in the source view and stores it in
 * RelativeDataActivity.mRecyclerView. unbind sets that field back to null and throws if the
 * bindings were already cleared.
 */
package com.sytetor.financing.home.investmoney.relatedata;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RelativeDataActivity_ViewBinding implements Unbinder {
  private RelativeDataActivity target;

  public RelativeDataActivity_ViewBinding(RelativeDataActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear the
    // activity's view reference.
    RelativeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
