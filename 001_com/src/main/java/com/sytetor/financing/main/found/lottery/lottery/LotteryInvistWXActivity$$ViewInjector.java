/*
 * Binds the five views of LotteryInvistWXActivity by resource id and clears them again. inject
 * looks up each required view in the source and casts it to the field's declared type. reset sets
 * the same five fields back to null, so a changed binding must be added to both methods.
 */
package com.sytetor.financing.main.found.lottery.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class LotteryInvistWXActivity$$ViewInjector<T extends LotteryInvistWXActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure message ButterKnife raises when a
    // required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_lottery_amount, "field 'tv_lottery_amount'");
    target.tv_lottery_amount = finder.castView(view, R.id.tv_lottery_amount, "field 'tv_lottery_amount'");
    view = finder.findRequiredView(source, R.id.tv_lottery_scrib, "field 'tv_lottery_scrib'");
    target.tv_lottery_scrib = finder.castView(view, R.id.tv_lottery_scrib, "field 'tv_lottery_scrib'");
    view = finder.findRequiredView(source, R.id.tv_lottery_scrib_daylimit, "field 'tv_lottery_scrib_daylimit'");
    target.tv_lottery_scrib_daylimit = finder.castView(view, R.id.tv_lottery_scrib_daylimit, "field 'tv_lottery_scrib_daylimit'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    view = finder.findRequiredView(source, R.id.ll_friends, "field 'll_friends'");
    target.ll_friends = finder.castView(view, R.id.ll_friends, "field 'll_friends'");
  }

  @Override public void reset(T target) {
    target.tv_lottery_amount = null;
    target.tv_lottery_scrib = null;
    target.tv_lottery_scrib_daylimit = null;
    target.ll_weixin = null;
    target.ll_friends = null;
  }
}
