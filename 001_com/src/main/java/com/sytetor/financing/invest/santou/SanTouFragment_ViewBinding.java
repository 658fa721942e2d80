/*
 * Binds the fragment's tab layout and ViewPager fields from the source view when constructed;
 * unbind nulls both fields.
 */
package com.sytetor.financing.invest.santou;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;

public class SanTouFragment_ViewBinding implements Unbinder {
  private SanTouFragment target;

  public SanTouFragment_ViewBinding(SanTouFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_santou, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_santou, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SanTouFragment target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
