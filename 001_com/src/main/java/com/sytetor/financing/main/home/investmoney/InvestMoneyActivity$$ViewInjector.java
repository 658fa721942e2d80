/*
 * Binds the view fields of InvestMoneyActivity to views in its layout, and clears them again.
 * ButterKnife runs inject when the activity calls ButterKnife.inject(this), which happens right
 * after setContentView. Each field is looked up by its resource id as a required view, then cast
 * to the field's declared type. reset sets every one of the same 21 fields back to null. A field
 * added to the activity with @InjectView needs a matching pair of lines in inject and a line in
 * reset here.
 */
package com.sytetor.financing.main.home.investmoney;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * The type bound T lets this injector serve InvestMoneyActivity and any subclass of it, writing
 * straight into its package-visible fields.
 */
public class InvestMoneyActivity$$ViewInjector<T extends InvestMoneyActivity> implements ButterKnife.Injector<T> {
  /**
   * The source is what the finder searches for views; for an activity that is its content view.
   * The lines run one field at a time: look the view up by id, then cast and assign it.
   * findRequiredView fails with the quoted field description when the id is absent, so every one
   * of these views must exist in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for every lookup; only the cast result is kept, in
    // the target's field.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.tv_im_account, "field 'tv_im_account'");
    target.tv_im_account = finder.castView(view, R.id.tv_im_account, "field 'tv_im_account'");
    view = finder.findRequiredView(source, R.id.drag_view, "field 'drag_view'");
    target.drag_view = finder.castView(view, R.id.drag_view, "field 'drag_view'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rl_menu'");
    target.rl_menu = finder.castView(view, R.id.rl_menu, "field 'rl_menu'");
    view = finder.findRequiredView(source, R.id.ll_menu_content, "field 'll_menu_content'");
    target.ll_menu_content = finder.castView(view, R.id.ll_menu_content, "field 'll_menu_content'");
    view = finder.findRequiredView(source, R.id.rel_invest_money_hqlc, "field 'rel_invest_money_hqlc'");
    target.rel_invest_money_hqlc = finder.castView(view, R.id.rel_invest_money_hqlc, "field 'rel_invest_money_hqlc'");
    view = finder.findRequiredView(source, R.id.rel_invest_money_dqlc, "field 'rel_invest_money_dqlc'");
    target.rel_invest_money_dqlc = finder.castView(view, R.id.rel_invest_money_dqlc, "field 'rel_invest_money_dqlc'");
    view = finder.findRequiredView(source, R.id.rel_invest_money_tyj, "field 'rel_invest_money_tyj'");
    target.rel_invest_money_tyj = finder.castView(view, R.id.rel_invest_money_tyj, "field 'rel_invest_money_tyj'");
    view = finder.findRequiredView(source, R.id.tv_invest_money_hqlc, "field 'tv_invest_money_hqlc'");
    target.tv_invest_money_hqlc = finder.castView(view, R.id.tv_invest_money_hqlc, "field 'tv_invest_money_hqlc'");
    view = finder.findRequiredView(source, R.id.tv_invest_money_dqlc, "field 'tv_invest_money_dqlc'");
    target.tv_invest_money_dqlc = finder.castView(view, R.id.tv_invest_money_dqlc, "field 'tv_invest_money_dqlc'");
    view = finder.findRequiredView(source, R.id.tv_invest_money_tyj, "field 'tv_invest_money_tyj'");
    target.tv_invest_money_tyj = finder.castView(view, R.id.tv_invest_money_tyj, "field 'tv_invest_money_tyj'");
    view = finder.findRequiredView(source, R.id.huanxingview, "field 'huanxingview'");
    target.huanxingview = finder.castView(view, R.id.huanxingview, "field 'huanxingview'");
    view = finder.findRequiredView(source, R.id.tv_huanxing_tip_type, "field 'tv_huanxing_tip_type'");
    target.tv_huanxing_tip_type = finder.castView(view, R.id.tv_huanxing_tip_type, "field 'tv_huanxing_tip_type'");
    view = finder.findRequiredView(source, R.id.tv_huanxing_tip_account, "field 'tv_huanxing_tip_account'");
    target.tv_huanxing_tip_account = finder.castView(view, R.id.tv_huanxing_tip_account, "field 'tv_huanxing_tip_account'");
    view = finder.findRequiredView(source, R.id.tv_addcard_name, "field 'tv_addcard_name'");
    target.tv_addcard_name = finder.castView(view, R.id.tv_addcard_name, "field 'tv_addcard_name'");
    // Here the field name differs from the id: tv_addcard_date feeds tv_startdate. The quoted text
    // names the field, so a lookup failure reports tv_startdate rather than the id.
    view = finder.findRequiredView(source, R.id.tv_addcard_date, "field 'tv_startdate'");
    target.tv_startdate = finder.castView(view, R.id.tv_addcard_date, "field 'tv_startdate'");
    // The ids tv_invest_money_cardRate and tv_invest_money_percent land in the shorter fields
    // tv_cardRate and tv_percent.
    view = finder.findRequiredView(source, R.id.tv_invest_money_cardRate, "field 'tv_cardRate'");
    target.tv_cardRate = finder.castView(view, R.id.tv_invest_money_cardRate, "field 'tv_cardRate'");
    view = finder.findRequiredView(source, R.id.tv_invest_money_percent, "field 'tv_percent'");
    target.tv_percent = finder.castView(view, R.id.tv_invest_money_percent, "field 'tv_percent'");
    view = finder.findRequiredView(source, R.id.ll_invest_money_jxk, "field 'll_invest_money_jxk'");
    target.ll_invest_money_jxk = finder.castView(view, R.id.ll_invest_money_jxk, "field 'll_invest_money_jxk'");
    view = finder.findRequiredView(source, R.id.ll_invest_money_yu, "field 'll_invest_money_yu'");
    target.ll_invest_money_yu = finder.castView(view, R.id.ll_invest_money_yu, "field 'll_invest_money_yu'");
    view = finder.findRequiredView(source, R.id.tv_invest_money_yu, "field 'tv_invest_money_yu'");
    target.tv_invest_money_yu = finder.castView(view, R.id.tv_invest_money_yu, "field 'tv_invest_money_yu'");
  }

  /**
   * Nulls the same fields inject set, in the same order, so the target holds no view references
   * after unbinding.
   */
  @Override public void reset(T target) {
    target.ll_content = null;
    target.tv_im_account = null;
    target.drag_view = null;
    target.rl_menu = null;
    target.ll_menu_content = null;
    target.rel_invest_money_hqlc = null;
    target.rel_invest_money_dqlc = null;
    target.rel_invest_money_tyj = null;
    target.tv_invest_money_hqlc = null;
    target.tv_invest_money_dqlc = null;
    target.tv_invest_money_tyj = null;
    target.huanxingview = null;
    target.tv_huanxing_tip_type = null;
    target.tv_huanxing_tip_account = null;
    target.tv_addcard_name = null;
    target.tv_startdate = null;
    target.tv_cardRate = null;
    target.tv_percent = null;
    target.ll_invest_money_jxk = null;
    target.ll_invest_money_yu = null;
    target.tv_invest_money_yu = null;
  }
}
