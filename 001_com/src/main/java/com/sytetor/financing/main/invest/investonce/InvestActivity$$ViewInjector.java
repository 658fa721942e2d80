/*
 * Binds the seven views that InvestActivity uses to its fields, and clears them again. inject
 * looks each id up in source through findRequiredView, which fails with a message naming the field
 * when the id is missing, and then casts the view to the field's type. reset sets the same seven
 * fields back to null.
 */
package com.sytetor.financing.main.invest.investonce;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InvestActivity$$ViewInjector<T extends InvestActivity> implements ButterKnife.Injector<T> {
  /**
   * Reached through ButterKnife.inject(this) in InvestActivity.onCreate, which has to run before
   * any of these fields is read; onPermissionAllowed and bindListeners both depend on it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    target.et_invest_money = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_invest_money, "field 'et_invest_money'"), R.id.et_invest_money, "field 'et_invest_money'");
    target.tv_hint = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
    target.bt_invest = finder.castView((android.view.View) finder.findRequiredView(source, R.id.bt_invest, "field 'bt_invest'"), R.id.bt_invest, "field 'bt_invest'");
    target.tv_invest_agreement = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_invest_agreement, "field 'tv_invest_agreement'"), R.id.tv_invest_agreement, "field 'tv_invest_agreement'");
    target.tv_invest_earn_day = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_invest_earn_day, "field 'tv_invest_earn_day'"), R.id.tv_invest_earn_day, "field 'tv_invest_earn_day'");
    target.tv_invest_earn_bank = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_invest_earn_bank, "field 'tv_invest_earn_bank'"), R.id.tv_invest_earn_bank, "field 'tv_invest_earn_bank'");
    target.tv_invest_yue = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_invest_yue, "field 'tv_invest_yue'"), R.id.tv_invest_yue, "field 'tv_invest_yue'");
  }

  /**
   * After reset every field is null, so no code that touches these views may run afterwards.
   */
  @Override public void reset(T target) {

    target.et_invest_money = null;
    target.tv_hint = null;
    target.bt_invest = null;
    target.tv_invest_agreement = null;
    target.tv_invest_earn_day = null;
    target.tv_invest_earn_bank = null;
    target.tv_invest_yue = null;
  }
}
