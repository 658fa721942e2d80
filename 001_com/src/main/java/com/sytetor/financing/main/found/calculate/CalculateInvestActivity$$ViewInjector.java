/*
 * Binds CalculateInvestActivity's tab strip, pager, back area and top bar to their layout ids
 * through ButterKnife, and clears them again. inject finds each id in the source, here the
 * activity, and casts it to the field's type; a missing id fails the lookup. reset nulls the same
 * four fields.
 */
package com.sytetor.financing.main.found.calculate;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;

public class CalculateInvestActivity$$ViewInjector<T extends CalculateInvestActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field sTab is bound to the id slidingTabLayoutb; the description text names the field.
    view = finder.findRequiredView(source, R.id.slidingTabLayoutb, "field 'sTab'");
    target.sTab = finder.castView(view, R.id.slidingTabLayoutb, "field 'sTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
  }

  @Override public void reset(T target) {
    target.sTab = null;
    target.viewPager = null;
    target.rel_back = null;
    target.ll_top = null;
  }
}
