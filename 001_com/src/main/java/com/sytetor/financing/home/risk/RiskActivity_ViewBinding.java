/*
 * Attaches RiskActivity's view pager field to the view with id view_pager under the given root,
 * and detaches it on unbind. findRequiredViewAsType fails right away if that view is missing or
 * has a different type.
 */
package com.sytetor.financing.home.risk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.viewpager.RollCtrlViewPager;

public class RiskActivity_ViewBinding implements Unbinder {
  private RiskActivity target;

  public RiskActivity_ViewBinding(RiskActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RollCtrlViewPager.class);
  }

  /**
   * The target is cleared on the first call, so a second unbind throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    RiskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
