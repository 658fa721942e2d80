/*
 * Connects BankCardSupportActivity to its layout. The constructor finds R.id.rv in source and
 * stores it as mRecyclerView, failing if the view is missing or is not a RecyclerView. unbind
 * clears that field and throws if called twice.
 */
package com.sytetor.financing.mine.bankcard.supportcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class BankCardSupportActivity_ViewBinding implements Unbinder {
  private BankCardSupportActivity target;

  public BankCardSupportActivity_ViewBinding(BankCardSupportActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
