/*
 * Wires the four annotated view fields of CalculateInvestActivity to their views by id, and later
 * clears them. The constructor does the lookups, and unbind nulls the fields. Binding and
 * unbinding happen exactly once each.
 */
package com.sytetor.financing.found.calculate;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;

public class CalculateInvestActivity_ViewBinding implements Unbinder {
  private CalculateInvestActivity target;

  public CalculateInvestActivity_ViewBinding(CalculateInvestActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has the wrong type,
    // and the quoted field name appears in that error.
    target.sTab = Utils.findRequiredViewAsType(source, R.id.slidingTabLayoutb, "field 'sTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rel_back = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalculateInvestActivity target = this.target;
    if (target == null) {
      // Calling unbind a second time fails here because the target was already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.sTab = null;
    target.viewPager = null;
    target.rel_back = null;
    target.ll_top = null;
  }
}
