/*
 * Binds SuccessRedeemActivity's two amount text views and its OK button by required id, casting
 * each to TextView; reset nulls all three. Binding must follow setContentView, which the
 * activity's onCreate calls before inject.
 */
package com.sytetor.financing.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SuccessRedeemActivity$$ViewInjector<T extends SuccessRedeemActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.tv_redeem_money = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_redeem_money, "field 'tv_redeem_money'"), R.id.tv_redeem_money, "field 'tv_redeem_money'");
      target.tv_redeem_earn = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_redeem_earn, "field 'tv_redeem_earn'"), R.id.tv_redeem_earn, "field 'tv_redeem_earn'");
      target.btn_ok = (TextView) finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'"), R.id.btn_ok, "field 'btn_ok'");
    }

    /**
     * Clears the three fields set by inject.
     */
    @Override public void reset(T target) {
      target.tv_redeem_money = null;
      target.tv_redeem_earn = null;
      target.btn_ok = null;
    }
  }
