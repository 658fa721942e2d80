/*
 * Binds four views of InvestHuoNewUserDetailActivity for Butter Knife. inject looks each id up in
 * the source, casts the view to the field's type and stores it on the target, and reset sets those
 * same four fields back to null. findRequiredView fails with an error naming the field when an id
 * is missing, so the layout must contain all four.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InvestHuoNewUserDetailActivity$$ViewInjector<T extends com.sytetor.financing.main.invest.investhuodetail.InvestHuoNewUserDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invest, "field 'tv_invest'");
    target.tv_invest = (TextView) finder.castView(view, R.id.tv_invest, "field 'tv_invest'");
    view = finder.findRequiredView(source, R.id.view_center, "field 'view_center'");
    target.view_center = view;
    view = finder.findRequiredView(source, R.id.ll_share_invest, "field 'll_share_invest'");
    target.ll_share_invest = (LinearLayout) finder.castView(view, R.id.ll_share_invest, "field 'll_share_invest'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'll_btn'");
  }

  @Override public void reset(T target) {
    target.tv_invest = null;
    target.view_center = null;
    target.ll_share_invest = null;
    target.ll_btn = null;
  }
}
