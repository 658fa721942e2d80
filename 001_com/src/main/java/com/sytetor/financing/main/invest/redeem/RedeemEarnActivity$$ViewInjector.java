/*
 * Binds the three TextViews of RedeemEarnActivity from its layout and later clears them. inject
 * looks up each id in source, casts the view and stores it in the target's package-private field.
 * reset sets the same fields back to null so the activity no longer holds the views.
 */
package com.sytetor.financing.main.invest.redeem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class RedeemEarnActivity$$ViewInjector<T extends RedeemEarnActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_earning_invest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_earning_invest, "field 'tv_earning_invest'"), R.id.tv_earning_invest, "field 'tv_earning_invest'");
    target.tv_earning_sign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_earning_sign, "field 'tv_earning_sign'"), R.id.tv_earning_sign, "field 'tv_earning_sign'");
    target.tv_earning_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_earning_money, "field 'tv_earning_money'"), R.id.tv_earning_money, "field 'tv_earning_money'");
  }

  @Override
  public void reset(T target) {
    target.tv_earning_invest = null;
    target.tv_earning_sign = null;
    target.tv_earning_money = null;
  }
}
