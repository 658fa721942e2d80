/*
 * Connects the account screen's layout to the fragment's annotated view fields. inject handles one
 * id at a time: the finder looks the view up in source, which AccountFragment passes as its
 * freshly inflated root, and castView assigns it to the matching field on target as the type that
 * field declares. reset is the mirror step and nulls the same fields, so the fragment stops
 * referencing views once its layout is torn down. inject must run before the fragment touches any
 * of these fields, which is why onCreateView calls ButterKnife.inject right after inflating.
 */
package com.sytetor.financing.main.account;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * Generic over T extends AccountFragment, so a subclass of the fragment can reuse these bindings.
 * The fields it writes have no access modifier on the fragment, which is why this class sits in
 * the same package.
 */
public class AccountFragment$$ViewInjector<T extends AccountFragment> implements ButterKnife.Injector<T> {
  /**
   * Every binding uses findRequiredView. If the layout lacks one of these ids, the finder throws
   * with the quoted description, for example field 'rl_top'. The fields after the failing one stay
   * unassigned, because nothing here is optional.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it only carries the found view from
    // findRequiredView into castView.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    // castView casts to the type of the receiving field. If the layout is changed so this id
    // holds, say, a LinearLayout instead of a RelativeLayout, the failure happens here with an
    // error naming the field, rather than later inside the fragment.
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_top, "field 'll_account_top'");
    target.ll_account_top = finder.castView(view, R.id.ll_account_top, "field 'll_account_top'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_recharge, "field 'll_account_recharge'");
    target.ll_account_recharge = finder.castView(view, R.id.ll_account_recharge, "field 'll_account_recharge'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_liquid_bankcard, "field 'll_account_liquid_bankcard'");
    target.ll_account_liquid_bankcard = finder.castView(view, R.id.ll_account_liquid_bankcard, "field 'll_account_liquid_bankcard'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_bankcard, "field 'll_account_bankcard'");
    target.ll_account_bankcard = finder.castView(view, R.id.ll_account_bankcard, "field 'll_account_bankcard'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_invest_money, "field 'll_account_invest_money'");
    target.ll_account_invest_money = finder.castView(view, R.id.ll_account_invest_money, "field 'll_account_invest_money'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_pwd, "field 'll_account_pwd'");
    target.ll_account_pwd = finder.castView(view, R.id.ll_account_pwd, "field 'll_account_pwd'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_trade_recoder, "field 'll_account_trade_recoder'");
    target.ll_account_trade_recoder = finder.castView(view, R.id.ll_account_trade_recoder, "field 'll_account_trade_recoder'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_earn_recoder, "field 'll_account_earn_recoder'");
    target.ll_account_earn_recoder = finder.castView(view, R.id.ll_account_earn_recoder, "field 'll_account_earn_recoder'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_office_fenxian, "field 'll_account_office_fenxian'");
    target.ll_account_office_fenxian = finder.castView(view, R.id.ll_account_office_fenxian, "field 'll_account_office_fenxian'");
    // This text view is bound in the middle of the layout rows. That placement has no effect,
    // because each id is resolved independently against the same source.
    view = (View) finder.findRequiredView(source, R.id.tv_account_fenxian, "field 'tv_account_fenxian'");
    target.tv_account_fenxian = finder.castView(view, R.id.tv_account_fenxian, "field 'tv_account_fenxian'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_office_weixin, "field 'll_account_office_weixin'");
    target.ll_account_office_weixin = finder.castView(view, R.id.ll_account_office_weixin, "field 'll_account_office_weixin'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_help, "field 'll_account_help'");
    target.ll_account_help = finder.castView(view, R.id.ll_account_help, "field 'll_account_help'");
    view = (View) finder.findRequiredView(source, R.id.ll_account_about, "field 'll_account_about'");
    target.ll_account_about = finder.castView(view, R.id.ll_account_about, "field 'll_account_about'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_yue, "field 'tv_account_yue'");
    target.tv_account_yue = finder.castView(view, R.id.tv_account_yue, "field 'tv_account_yue'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_time, "field 'tv_account_time'");
    target.tv_account_time = finder.castView(view, R.id.tv_account_time, "field 'tv_account_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_support_bank_num, "field 'tv_account_support_bank_num'");
    target.tv_account_support_bank_num = finder.castView(view, R.id.tv_account_support_bank_num, "field 'tv_account_support_bank_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_invest_money, "field 'tv_invest_money'");
    target.tv_invest_money = finder.castView(view, R.id.tv_invest_money, "field 'tv_invest_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_name, "field 'tv_account_name'");
    target.tv_account_name = finder.castView(view, R.id.tv_account_name, "field 'tv_account_name'");
    view = (View) finder.findRequiredView(source, R.id.img_haixiang_day, "field 'img_haixiang_day'");
    target.img_haixiang_day = finder.castView(view, R.id.img_haixiang_day, "field 'img_haixiang_day'");
    view = (View) finder.findRequiredView(source, R.id.iv_eye, "field 'iv_eye'");
    target.iv_eye = finder.castView(view, R.id.iv_eye, "field 'iv_eye'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_money, "field 'tv_account_money'");
    target.tv_account_money = finder.castView(view, R.id.tv_account_money, "field 'tv_account_money'");
    // The avatar image bound here is made clickable and loaded with remote images by
    // AccountFragment, so it must exist before any account data arrives.
    view = (View) finder.findRequiredView(source, R.id.im_account_touxiang, "field 'im_account_touxiang'");
    target.im_account_touxiang = finder.castView(view, R.id.im_account_touxiang, "field 'im_account_touxiang'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_earn, "field 'tv_account_earn'");
    target.tv_account_earn = finder.castView(view, R.id.tv_account_earn, "field 'tv_account_earn'");
    view = (View) finder.findRequiredView(source, R.id.rel_account_office_fenxian, "field 'rel_account_office_fenxian'");
    target.rel_account_office_fenxian = finder.castView(view, R.id.rel_account_office_fenxian, "field 'rel_account_office_fenxian'");
    // The fragment declares this field as a TextView, so the view under this id in the layout must
    // be a TextView or a subclass of one, whatever its prefix suggests.
    view = (View) finder.findRequiredView(source, R.id.rel_account_fenxian_text, "field 'rel_account_fenxian_text'");
    target.rel_account_fenxian_text = finder.castView(view, R.id.rel_account_fenxian_text, "field 'rel_account_fenxian_text'");
    view = (View) finder.findRequiredView(source, R.id.tv_account_fenxian_txt, "field 'tv_account_fenxian_txt'");
    target.tv_account_fenxian_txt = finder.castView(view, R.id.tv_account_fenxian_txt, "field 'tv_account_fenxian_txt'");
    // This binding and the next two are the views whose margins, alpha and image AccountFragment
    // animates when the risk panel opens or closes.
    view = (View) finder.findRequiredView(source, R.id.rl_account_fenxian, "field 'rl_account_fenxian'");
    target.rl_account_fenxian = finder.castView(view, R.id.rl_account_fenxian, "field 'rl_account_fenxian'");
    view = (View) finder.findRequiredView(source, R.id.rl_risk_img, "field 'rl_risk_img'");
    target.rl_risk_img = finder.castView(view, R.id.rl_risk_img, "field 'rl_risk_img'");
    view = (View) finder.findRequiredView(source, R.id.iv_risk_float, "field 'iv_risk_float'");
    target.iv_risk_float = finder.castView(view, R.id.iv_risk_float, "field 'iv_risk_float'");
    // The prompt container, its text and its close icon bound here get their click listeners
    // later, in updateTyjTishi, and only when the prompt is shown.
    view = (View) finder.findRequiredView(source, R.id.rl_tyj_tishi, "field 'rl_tyj_tishi'");
    target.rl_tyj_tishi = finder.castView(view, R.id.rl_tyj_tishi, "field 'rl_tyj_tishi'");
    view = (View) finder.findRequiredView(source, R.id.tv_tyj_tishi, "field 'tv_tyj_tishi'");
    target.tv_tyj_tishi = finder.castView(view, R.id.tv_tyj_tishi, "field 'tv_tyj_tishi'");
    view = (View) finder.findRequiredView(source, R.id.iv_tyj_tishi_close, "field 'iv_tyj_tishi_close'");
    target.iv_tyj_tishi_close = finder.castView(view, R.id.iv_tyj_tishi_close, "field 'iv_tyj_tishi_close'");
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
  }

  /**
   * Runs when ButterKnife resets this target. Nulling each field lets the old view tree be
   * collected while the fragment instance lives on. Fragment code that touches these fields
   * afterwards gets a NullPointerException instead of acting on detached views.
   */
  @Override public void reset(T target) {
    // This method must clear exactly the fields that inject assigns. A field added to inject but
    // left out here would keep its view referenced after reset.
    target.rl_top = null;
    target.ll_account_top = null;
    target.ll_account_recharge = null;
    target.ll_account_liquid_bankcard = null;
    target.ll_account_bankcard = null;
    target.ll_account_invest_money = null;
    target.ll_account_pwd = null;
    target.ll_account_trade_recoder = null;
    target.ll_account_earn_recoder = null;
    target.ll_account_office_fenxian = null;
    target.tv_account_fenxian = null;
    target.ll_account_office_weixin = null;
    target.ll_account_help = null;
    target.ll_account_about = null;
    target.tv_account_yue = null;
    target.tv_account_time = null;
    target.tv_account_support_bank_num = null;
    target.tv_invest_money = null;
    target.tv_account_name = null;
    target.img_haixiang_day = null;
    target.iv_eye = null;
    target.tv_account_money = null;
    target.im_account_touxiang = null;
    target.tv_account_earn = null;
    target.rel_account_office_fenxian = null;
    target.rel_account_fenxian_text = null;
    target.tv_account_fenxian_txt = null;
    target.rl_account_fenxian = null;
    target.rl_risk_img = null;
    target.iv_risk_float = null;
    target.rl_tyj_tishi = null;
    target.tv_tyj_tishi = null;
    target.iv_tyj_tishi_close = null;
    target.rl_content = null;
  }
}
