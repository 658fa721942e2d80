/*
 * Binds the ll_more view into LotteryNewActivity by its resource id and sets the field back to
 * null on reset.
 */
package com.sytetor.financing.main.found.lottery.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class LotteryNewActivity$$ViewInjector<T extends LotteryNewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
  }

  @Override public void reset(T target) {
    target.ll_more = null;
  }
}
