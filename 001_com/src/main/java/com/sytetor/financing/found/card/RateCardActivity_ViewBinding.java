/*
 * Assigns the srl and rv fields of a RateCardActivity from a view tree, and clears them again on
 * unbind.
 */
package com.sytetor.financing.found.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RateCardActivity_ViewBinding implements Unbinder {
  private RateCardActivity target;

  public RateCardActivity_ViewBinding(RateCardActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RateCardActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later unbind call hits the check above.
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
