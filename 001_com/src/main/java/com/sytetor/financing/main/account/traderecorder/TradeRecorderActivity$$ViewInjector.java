/*
 * Binds TradeRecorderActivity's seven view fields to views looked up by id in the given source,
 * and clears them again. inject calls findRequiredView for each id, which in ButterKnife throws
 * with the quoted field description when the view is absent. castView then converts the view to
 * the field's declared type.
 */
package com.sytetor.financing.main.account.traderecorder;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class TradeRecorderActivity$$ViewInjector<T extends com.sytetor.financing.main.account.traderecorder.TradeRecorderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.imgBt_back, "field 'imgBt_back'");
    target.imgBt_back = finder.castView(view, R.id.imgBt_back, "field 'imgBt_back'");
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.hsv_content, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.hsv_content, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so the found view is assigned without castView.
    target.line = view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
  }

  @Override public void reset(T target) {
    // Nulls every field that inject set, so the activity stops holding the views after reset.
    target.rl_top = null;
    target.imgBt_back = null;
    target.mHorizontalScrollView = null;
    target.pager = null;
    target.mLinearLayout = null;
    target.line = null;
    target.ll_top = null;
  }
}
