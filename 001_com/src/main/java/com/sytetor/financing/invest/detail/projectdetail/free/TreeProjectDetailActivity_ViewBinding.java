/*
 * Finds the three views of the tree project screen in a root view and stores them in the
 * activity's fields; unbind nulls them again.
 */
package com.sytetor.financing.invest.detail.projectdetail.free;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class TreeProjectDetailActivity_ViewBinding implements Unbinder {
  private TreeProjectDetailActivity target;

  /**
   * Each lookup throws, naming the field, if its id is missing from source or its view has another
   * class.
   */
  public TreeProjectDetailActivity_ViewBinding(TreeProjectDetailActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_invest_up = Utils.findRequiredViewAsType(source, R.id.ll_invest_up, "field 'll_invest_up'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TreeProjectDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.ll_invest_up = null;
  }
}
