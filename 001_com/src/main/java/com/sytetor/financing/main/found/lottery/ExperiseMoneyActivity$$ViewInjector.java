/*
 * Binds the seven views of the lottery share screen into the fields of ExperiseMoneyActivity and
 * nulls them again in reset. inject finds each id in the source, casts the view to the field's
 * type and stores it. The two TextViews bt_weixin and bt_friend are the views the activity later
 * listens to for clicks.
 */
package com.sytetor.financing.main.found.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class ExperiseMoneyActivity$$ViewInjector<T extends ExperiseMoneyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_gen is cast to LinearLayout and the rest to TextView, following the field types. A
    // missing id throws and stops injection here.
    view = finder.findRequiredView(source, R.id.ll_gen, "field 'll_gen'");
    target.ll_gen = finder.castView(view, R.id.ll_gen, "field 'll_gen'");
    view = finder.findRequiredView(source, R.id.tv_lottery_amount, "field 'tv_lottery_amount'");
    target.tv_lottery_amount = finder.castView(view, R.id.tv_lottery_amount, "field 'tv_lottery_amount'");
    view = finder.findRequiredView(source, R.id.tv_lottery_scrib, "field 'tv_lottery_scrib'");
    target.tv_lottery_scrib = finder.castView(view, R.id.tv_lottery_scrib, "field 'tv_lottery_scrib'");
    view = finder.findRequiredView(source, R.id.tv_loottery_daylimit, "field 'tv_loottery_daylimit'");
    target.tv_loottery_daylimit = finder.castView(view, R.id.tv_loottery_daylimit, "field 'tv_loottery_daylimit'");
    // The id tv_lottery_earn decides which view is found, while the field it fills is
    // tv_loottery_earn.
    view = finder.findRequiredView(source, R.id.tv_lottery_earn, "field 'tv_loottery_earn'");
    target.tv_loottery_earn = finder.castView(view, R.id.tv_lottery_earn, "field 'tv_loottery_earn'");
    view = finder.findRequiredView(source, R.id.bt_weixin, "field 'bt_weixin'");
    target.bt_weixin = finder.castView(view, R.id.bt_weixin, "field 'bt_weixin'");
    view = finder.findRequiredView(source, R.id.bt_friend, "field 'bt_friend'");
    target.bt_friend = finder.castView(view, R.id.bt_friend, "field 'bt_friend'");
  }

  @Override public void reset(T target) {
    target.ll_gen = null;
    target.tv_lottery_amount = null;
    target.tv_lottery_scrib = null;
    target.tv_loottery_daylimit = null;
    target.tv_loottery_earn = null;
    target.bt_weixin = null;
    target.bt_friend = null;
  }
}
