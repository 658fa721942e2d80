/*
 * Binds the two required views of a LotteryActivity. inject looks each view up by id in the
 * source, casts it to the field's type and assigns it. reset sets both fields back to null.
 */
package com.sytetor.financing.main.found.lottery;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * Provider of view references for com.sytetor.financing.main.found.lottery.LotteryActivity
 */
public class LotteryActivity$$ViewInjector<T extends LotteryActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.rel_lottery = finder.castView(finder.findRequiredView(source, R.id.rel_lottery, "field 'rel_lottery'"), R.id.rel_lottery, "field 'rel_lottery'");
    target.ll_out_rv = finder.castView(finder.findRequiredView(source, R.id.ll_out_rv, "field 'll_out_rv'"), R.id.ll_out_rv, "field 'll_out_rv'");
  }

  @Override public void reset(T target) {
    target.rel_lottery = null;
    target.ll_out_rv = null;
  }
}
