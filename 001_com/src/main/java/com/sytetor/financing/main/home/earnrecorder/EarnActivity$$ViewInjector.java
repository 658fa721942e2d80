/*
 * Connects EarnActivity's four view fields to the views with matching ids in the layout, and
 * clears them again on reset.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class EarnActivity$$ViewInjector<T extends com.sytetor.financing.main.home.earnrecorder.EarnActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up as a required view, so a missing view fails with an error naming the
   * quoted field. The view is then cast to the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidingTabLayoutb, "field 'sTab'");
    target.sTab = finder.castView(view, R.id.slidingTabLayoutb, "field 'sTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
  }

  /**
   * Drops the references so the activity no longer holds its views.
   */
  @Override public void reset(T target) {
    target.sTab = null;
    target.viewPager = null;
    target.rel_back = null;
    target.ll_top = null;
  }
}
