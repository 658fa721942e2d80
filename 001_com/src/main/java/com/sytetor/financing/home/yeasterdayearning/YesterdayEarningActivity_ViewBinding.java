/*
 * Binds and releases the activity's RecyclerView field. The constructor looks up R.id.rv in the
 * source view and assigns it; unbind clears it and can succeed only once.
 */
package com.sytetor.financing.home.yeasterdayearning;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class YesterdayEarningActivity_ViewBinding implements Unbinder {
  private YesterdayEarningActivity target;

  public YesterdayEarningActivity_ViewBinding(YesterdayEarningActivity target, View source) {
    this.target = target;

    // Fails with an error naming field 'rv' if the view is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YesterdayEarningActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field, so a later unbind call fails fast.
    this.target = null;

    target.rv = null;
  }
}
