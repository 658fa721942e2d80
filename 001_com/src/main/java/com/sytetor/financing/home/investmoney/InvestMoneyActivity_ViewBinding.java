/*
 * Binds InvestMoneyActivity's annotated view fields to views found in a given layout source and
 * clears them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws
 * when the id is missing or the view is not of the given class. The quoted field name is used in
 * that error message.
 */
package com.sytetor.financing.home.investmoney;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class InvestMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private InvestMoneyActivity target;

  public InvestMoneyActivity_ViewBinding(InvestMoneyActivity target, View source) {
    this.target = target;

    target.progress_invest_money = Utils.findRequiredViewAsType(source, R.id.progress_invest_money, "field 'progress_invest_money'", RingProgressView.class);
    target.tv_invest_money_total = Utils.findRequiredViewAsType(source, R.id.tv_invest_money_total, "field 'tv_invest_money_total'", TextView.class);
    target.tv_invest_money_jiqianbao = Utils.findRequiredViewAsType(source, R.id.tv_invest_money_jiqianbao, "field 'tv_invest_money_jiqianbao'", TextView.class);
    target.tv_invest_money_zhuoyuelicai = Utils.findRequiredViewAsType(source, R.id.tv_invest_money_zhuoyuelicai, "field 'tv_invest_money_zhuoyuelicai'", TextView.class);
    target.tv_invest_money_new = Utils.findRequiredViewAsType(source, R.id.tv_invest_money_new, "field 'tv_invest_money_new'", TextView.class);
    target.tv_invest_money_santou = Utils.findRequiredViewAsType(source, R.id.tv_invest_money_santou, "field 'tv_invest_money_santou'", TextView.class);
    target.tv_invest_money_tiyanjin = Utils.findRequiredViewAsType(source, R.id.tv_invest_money_tiyanjin, "field 'tv_invest_money_tiyanjin'", TextView.class);
    target.relImageHead = Utils.findRequiredViewAsType(source, R.id.rel_image_head, "field 'relImageHead'", RelativeLayout.class);
    target.relJiqianbao = Utils.findRequiredViewAsType(source, R.id.rel_jiqianbao, "field 'relJiqianbao'", RelativeLayout.class);
    target.relZhuoyuelicai = Utils.findRequiredViewAsType(source, R.id.rel_zhuoyuelicai, "field 'relZhuoyuelicai'", RelativeLayout.class);
    target.relInvestMoneyNew = Utils.findRequiredViewAsType(source, R.id.rel_invest_money_new, "field 'relInvestMoneyNew'", RelativeLayout.class);
    target.relInvestMoneySantou = Utils.findRequiredViewAsType(source, R.id.rel_invest_money_santou, "field 'relInvestMoneySantou'", RelativeLayout.class);
    target.relTiyanjin = Utils.findRequiredViewAsType(source, R.id.rel_tiyanjin, "field 'relTiyanjin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvestMoneyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, and then each view field is set to null. This drops the activity's
    // references to the views once the binding is released.
    this.target = null;

    target.progress_invest_money = null;
    target.tv_invest_money_total = null;
    target.tv_invest_money_jiqianbao = null;
    target.tv_invest_money_zhuoyuelicai = null;
    target.tv_invest_money_new = null;
    target.tv_invest_money_santou = null;
    target.tv_invest_money_tiyanjin = null;
    target.relImageHead = null;
    target.relJiqianbao = null;
    target.relZhuoyuelicai = null;
    target.relInvestMoneyNew = null;
    target.relInvestMoneySantou = null;
    target.relTiyanjin = null;
  }
}
