/*
 * Binds the views of InvestWalletFragment's layout to its fields and clears them again. inject()
 * looks up each id as a required view, so a missing id fails at that lookup, and casts it to the
 * field's type. reset() sets the same four fields back to null.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InvestWalletFragment$$ViewInjector<T extends InvestWalletFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
    view = finder.findRequiredView(source, R.id.tv_redeem, "field 'tv_redeem'");
    target.tv_redeem = finder.castView(view, R.id.tv_redeem, "field 'tv_redeem'");
    view = finder.findRequiredView(source, R.id.tv_invest, "field 'tv_invest'");
    target.tv_invest = finder.castView(view, R.id.tv_invest, "field 'tv_invest'");
    view = finder.findRequiredView(source, R.id.v_red_point, "field 'v_red_point'");
    // v_red_point is declared as a plain View, so it is assigned without a cast.
    target.v_red_point = view;
  }

  @Override public void reset(T target) {
    target.ll_btn = null;
    target.tv_redeem = null;
    target.tv_invest = null;
    target.v_red_point = null;
  }
}
