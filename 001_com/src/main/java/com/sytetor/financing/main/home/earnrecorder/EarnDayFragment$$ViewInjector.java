/*
 * Fills the fragment's view fields from a view hierarchy and clears them again. inject does one
 * lookup per field, pairing findRequiredView with castView on the same id, and reset sets those
 * same fields back to null. Both methods must cover the same set of fields, so a new bound view in
 * EarnDayFragment needs a pair of lines in inject and a line in reset.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * Typed to EarnDayFragment or a subclass, so every assignment below writes straight into that
 * fragment's package-visible fields.
 */
public class EarnDayFragment$$ViewInjector<T extends EarnDayFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch slot for each lookup; only the cast result is kept in the target.
    View view;
    // The quoted text names the field in the error raised if the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'");
    target.tv_yuqi_rate = finder.castView(view, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'");
    view = finder.findRequiredView(source, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'");
    target.tv_sisun_scrib = finder.castView(view, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'");
    view = finder.findRequiredView(source, R.id.rel_earn_more, "field 'rel_earn_more'");
    target.rel_earn_more = finder.castView(view, R.id.rel_earn_more, "field 'rel_earn_more'");
    view = finder.findRequiredView(source, R.id.tv_earn_name, "field 'tv_earn_name'");
    target.tv_earn_name = finder.castView(view, R.id.tv_earn_name, "field 'tv_earn_name'");
    view = finder.findRequiredView(source, R.id.tv_recorder_more, "field 'tv_recorder_more'");
    target.tv_recorder_more = finder.castView(view, R.id.tv_recorder_more, "field 'tv_recorder_more'");
    view = finder.findRequiredView(source, R.id.img_next3, "field 'img_next3'");
    target.img_next3 = finder.castView(view, R.id.img_next3, "field 'img_next3'");
    view = finder.findRequiredView(source, R.id.rel_earn_hqlc, "field 'rel_earn_hqlc'");
    target.rel_earn_hqlc = finder.castView(view, R.id.rel_earn_hqlc, "field 'rel_earn_hqlc'");
    view = finder.findRequiredView(source, R.id.rel_earn_dqlc, "field 'rel_earn_dqlc'");
    target.rel_earn_dqlc = finder.castView(view, R.id.rel_earn_dqlc, "field 'rel_earn_dqlc'");
    view = finder.findRequiredView(source, R.id.rel_earn_sign, "field 'rel_earn_sign'");
    target.rel_earn_sign = finder.castView(view, R.id.rel_earn_sign, "field 'rel_earn_sign'");
    view = finder.findRequiredView(source, R.id.rel_earn_tyj, "field 'rel_earn_tyj'");
    target.rel_earn_tyj = finder.castView(view, R.id.rel_earn_tyj, "field 'rel_earn_tyj'");
    view = finder.findRequiredView(source, R.id.tv_earn_hqlc, "field 'tv_earn_hqlc'");
    target.tv_earn_hqlc = finder.castView(view, R.id.tv_earn_hqlc, "field 'tv_earn_hqlc'");
    view = finder.findRequiredView(source, R.id.tv_earn_hq, "field 'tv_earn_hq'");
    target.tv_earn_hq = finder.castView(view, R.id.tv_earn_hq, "field 'tv_earn_hq'");
    view = finder.findRequiredView(source, R.id.tv_earn_dqlc, "field 'tv_earn_dqlc'");
    target.tv_earn_dqlc = finder.castView(view, R.id.tv_earn_dqlc, "field 'tv_earn_dqlc'");
    view = finder.findRequiredView(source, R.id.tv_earn_dq, "field 'tv_earn_dq'");
    target.tv_earn_dq = finder.castView(view, R.id.tv_earn_dq, "field 'tv_earn_dq'");
    view = finder.findRequiredView(source, R.id.tv_earn_sign, "field 'tv_earn_sign'");
    target.tv_earn_sign = finder.castView(view, R.id.tv_earn_sign, "field 'tv_earn_sign'");
    view = finder.findRequiredView(source, R.id.tv_earn_si, "field 'tv_earn_si'");
    target.tv_earn_si = finder.castView(view, R.id.tv_earn_si, "field 'tv_earn_si'");
    view = finder.findRequiredView(source, R.id.tv_earn_tyj, "field 'tv_earn_tyj'");
    target.tv_earn_tyj = finder.castView(view, R.id.tv_earn_tyj, "field 'tv_earn_tyj'");
    view = finder.findRequiredView(source, R.id.tv_earn_t, "field 'tv_earn_t'");
    target.tv_earn_t = finder.castView(view, R.id.tv_earn_t, "field 'tv_earn_t'");
    // The layout id is also handed to FragmentChangeManager separately, but this field is only
    // used to set the container's background colour.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = finder.castView(view, R.id.ll_view, "field 'll_view'");
  }

  /**
   * Nulls every field that inject sets, in the same order, so the fragment keeps no view
   * references after unbinding; the current values are not checked first.
   */
  @Override public void reset(T target) {
    target.tv_yuqi_rate = null;
    target.tv_sisun_scrib = null;
    target.rel_earn_more = null;
    target.tv_earn_name = null;
    target.tv_recorder_more = null;
    target.img_next3 = null;
    target.rel_earn_hqlc = null;
    target.rel_earn_dqlc = null;
    target.rel_earn_sign = null;
    target.rel_earn_tyj = null;
    target.tv_earn_hqlc = null;
    target.tv_earn_hq = null;
    target.tv_earn_dqlc = null;
    target.tv_earn_dq = null;
    target.tv_earn_sign = null;
    target.tv_earn_si = null;
    target.tv_earn_tyj = null;
    target.tv_earn_t = null;
    target.container = null;
    target.ll_tab = null;
    target.ll_view = null;
  }
}
