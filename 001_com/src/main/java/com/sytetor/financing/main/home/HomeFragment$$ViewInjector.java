/*
 * Binds the views of the home fragment's inflated layout to its fields and later clears them.
 * inject walks a fixed list of layout ids in a fixed order. For each id it asks the ButterKnife
 * Finder for the required view inside source, casts it to the declared type of the matching
 * HomeFragment field and stores it there. reset sets the same fields back to null. HomeFragment
 * calls ButterKnife.inject(this, v) right after inflating its layout, so later uses of these
 * fields there depend on inject having run first; adding or renaming a bound field means editing
 * both methods here.
 */
package com.sytetor.financing.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;
import com.sytetor.smallelement.banner.ConvenientBanner;

/**
 * The generic bound lets one injector serve HomeFragment and any subclass of it, because the
 * fields are reached through T; those fields must stay non-private in HomeFragment since they are
 * assigned directly here.
 */
public class HomeFragment$$ViewInjector<T extends com.sytetor.financing.main.home.HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view and target receives the views. Every lookup uses
   * findRequiredView, so if any of these ids is absent from the layout the injection stops with an
   * error carrying the quoted field description, and the fields after that point stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for each lookup; after each pair of lines only the cast
    // value stored into the target matters.
    View view;
    // The quoted third argument is only text for error messages; the id alone selects the view.
    view = finder.findRequiredView(source, R.id.ll_home_invest_money, "field 'll_home_invest_money'");
    // castView converts to whatever type the target field declares, here LinearLayout, and fails
    // with the same field description if the view under this id has another type.
    target.ll_home_invest_money = finder.castView(view, R.id.ll_home_invest_money, "field 'll_home_invest_money'");
    view = finder.findRequiredView(source, R.id.ll_earn_low, "field 'll_earn_low'");
    target.ll_earn_low = finder.castView(view, R.id.ll_earn_low, "field 'll_earn_low'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
    view = finder.findRequiredView(source, R.id.ll_login_no, "field 'll_login_no'");
    target.ll_login_no = finder.castView(view, R.id.ll_login_no, "field 'll_login_no'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view = finder.findRequiredView(source, R.id.tv_earn_money, "field 'tv_earn_money'");
    target.tv_earn_money = finder.castView(view, R.id.tv_earn_money, "field 'tv_earn_money'");
    view = finder.findRequiredView(source, R.id.tv_invest_money, "field 'tv_invest_money'");
    target.tv_invest_money = finder.castView(view, R.id.tv_invest_money, "field 'tv_invest_money'");
    view = finder.findRequiredView(source, R.id.tv_earn_rate_total, "field 'tv_earn_rate_total'");
    target.tv_earn_rate_total = finder.castView(view, R.id.tv_earn_rate_total, "field 'tv_earn_rate_total'");
    view = finder.findRequiredView(source, R.id.rel_img_show_and_hide, "field 'rel_img_show_and_hide'");
    // The field is declared as LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass of it.
    target.rel_img_show_and_hide = finder.castView(view, R.id.rel_img_show_and_hide, "field 'rel_img_show_and_hide'");
    view = finder.findRequiredView(source, R.id.img_show_and_hide_money, "field 'img_show_and_hide_money'");
    target.img_show_and_hide_money = finder.castView(view, R.id.img_show_and_hide_money, "field 'img_show_and_hide_money'");
    // iv_pre_loading is the view HomeFragment rotates while data loads and hides afterwards.
    view = finder.findRequiredView(source, R.id.iv_pre_loading, "field 'iv_pre_loading'");
    target.iv_pre_loading = finder.castView(view, R.id.iv_pre_loading, "field 'iv_pre_loading'");
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'll_icon'");
    target.ll_icon = finder.castView(view, R.id.ll_icon, "field 'll_icon'");
    // The three notice layouts bound here are matched in HomeFragment's click handler to icon list
    // indexes 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.ll_home_banner_notice_one, "field 'll_home_banner_notice_one'");
    target.ll_home_banner_notice_one = finder.castView(view, R.id.ll_home_banner_notice_one, "field 'll_home_banner_notice_one'");
    view = finder.findRequiredView(source, R.id.ll_home_banner_notice_two, "field 'll_home_banner_notice_two'");
    target.ll_home_banner_notice_two = finder.castView(view, R.id.ll_home_banner_notice_two, "field 'll_home_banner_notice_two'");
    view = finder.findRequiredView(source, R.id.ll_home_banner_notice_three, "field 'll_home_banner_notice_three'");
    target.ll_home_banner_notice_three = finder.castView(view, R.id.ll_home_banner_notice_three, "field 'll_home_banner_notice_three'");
    view = finder.findRequiredView(source, R.id.frag_notice, "field 'frag_notice'");
    target.frag_notice = finder.castView(view, R.id.frag_notice, "field 'frag_notice'");
    view = finder.findRequiredView(source, R.id.cb_lunbo, "field 'cb_lunbo'");
    // The cast target is ConvenientBanner from the com.sytetor.smallelement module, so the layout
    // must declare that class for this id.
    target.cb_lunbo = finder.castView(view, R.id.cb_lunbo, "field 'cb_lunbo'");
    // ll_huo and ll_ding are the two product cards whose click handlers in HomeFragment read the
    // first entry of the freed and termed lists.
    view = finder.findRequiredView(source, R.id.ll_huo, "field 'll_huo'");
    target.ll_huo = finder.castView(view, R.id.ll_huo, "field 'll_huo'");
    view = finder.findRequiredView(source, R.id.ll_ding, "field 'll_ding'");
    target.ll_ding = finder.castView(view, R.id.ll_ding, "field 'll_ding'");
    view = finder.findRequiredView(source, R.id.tv_name_huo, "field 'tv_name_huo'");
    target.tv_name_huo = finder.castView(view, R.id.tv_name_huo, "field 'tv_name_huo'");
    view = finder.findRequiredView(source, R.id.tv_name_huo_scrib, "field 'tv_name_huo_scrib'");
    target.tv_name_huo_scrib = finder.castView(view, R.id.tv_name_huo_scrib, "field 'tv_name_huo_scrib'");
    view = finder.findRequiredView(source, R.id.tv_rate_huo, "field 'tv_rate_huo'");
    target.tv_rate_huo = finder.castView(view, R.id.tv_rate_huo, "field 'tv_rate_huo'");
    view = finder.findRequiredView(source, R.id.tv_scrib_huo, "field 'tv_scrib_huo'");
    target.tv_scrib_huo = finder.castView(view, R.id.tv_scrib_huo, "field 'tv_scrib_huo'");
    view = finder.findRequiredView(source, R.id.tv_start_money_huo, "field 'tv_start_money_huo'");
    target.tv_start_money_huo = finder.castView(view, R.id.tv_start_money_huo, "field 'tv_start_money_huo'");
    view = finder.findRequiredView(source, R.id.tv_start_money_huo_m, "field 'tv_start_money_huo_m'");
    target.tv_start_money_huo_m = finder.castView(view, R.id.tv_start_money_huo_m, "field 'tv_start_money_huo_m'");
    // An ImageView is needed here and for img_name_ding_investing because HomeFragment loads an
    // animated GIF into both with Glide.
    view = finder.findRequiredView(source, R.id.img_name_huo_investing, "field 'img_name_huo_investing'");
    target.img_name_huo_investing = finder.castView(view, R.id.img_name_huo_investing, "field 'img_name_huo_investing'");
    view = finder.findRequiredView(source, R.id.tv_name_ding, "field 'tv_name_ding'");
    target.tv_name_ding = finder.castView(view, R.id.tv_name_ding, "field 'tv_name_ding'");
    view = finder.findRequiredView(source, R.id.tv_name_ding_scrib, "field 'tv_name_ding_scrib'");
    target.tv_name_ding_scrib = finder.castView(view, R.id.tv_name_ding_scrib, "field 'tv_name_ding_scrib'");
    view = finder.findRequiredView(source, R.id.tv_rate_ding, "field 'tv_rate_ding'");
    target.tv_rate_ding = finder.castView(view, R.id.tv_rate_ding, "field 'tv_rate_ding'");
    view = finder.findRequiredView(source, R.id.tv_scrib_ding, "field 'tv_scrib_ding'");
    target.tv_scrib_ding = finder.castView(view, R.id.tv_scrib_ding, "field 'tv_scrib_ding'");
    view = finder.findRequiredView(source, R.id.tv_start_money_ding, "field 'tv_start_money_ding'");
    target.tv_start_money_ding = finder.castView(view, R.id.tv_start_money_ding, "field 'tv_start_money_ding'");
    view = finder.findRequiredView(source, R.id.tv_start_money_ding_m, "field 'tv_start_money_ding_m'");
    target.tv_start_money_ding_m = finder.castView(view, R.id.tv_start_money_ding_m, "field 'tv_start_money_ding_m'");
    view = finder.findRequiredView(source, R.id.img_name_ding_investing, "field 'img_name_ding_investing'");
    target.img_name_ding_investing = finder.castView(view, R.id.img_name_ding_investing, "field 'img_name_ding_investing'");
    view = finder.findRequiredView(source, R.id.ll_top_view, "field 'll_top_view'");
    target.ll_top_view = finder.castView(view, R.id.ll_top_view, "field 'll_top_view'");
    view = finder.findRequiredView(source, R.id.rel_account_office_fenxian, "field 'rel_account_office_fenxian'");
    target.rel_account_office_fenxian = finder.castView(view, R.id.rel_account_office_fenxian, "field 'rel_account_office_fenxian'");
    view = finder.findRequiredView(source, R.id.rel_xuanfu_text, "field 'rel_xuanfu_text'");
    target.rel_xuanfu_text = finder.castView(view, R.id.rel_xuanfu_text, "field 'rel_xuanfu_text'");
    // rl_xuanfu and rl_risk_img have their margins animated in HomeFragment through
    // RelativeLayout.LayoutParams casts, so both must sit directly inside a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_xuanfu, "field 'rl_xuanfu'");
    target.rl_xuanfu = finder.castView(view, R.id.rl_xuanfu, "field 'rl_xuanfu'");
    view = finder.findRequiredView(source, R.id.rl_risk_img, "field 'rl_risk_img'");
    target.rl_risk_img = finder.castView(view, R.id.rl_risk_img, "field 'rl_risk_img'");
    view = finder.findRequiredView(source, R.id.iv_risk_float, "field 'iv_risk_float'");
    target.iv_risk_float = finder.castView(view, R.id.iv_risk_float, "field 'iv_risk_float'");
  }

  /**
   * Drops every reference that inject set, in the same order, so a destroyed view tree is not kept
   * alive through the fragment; any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.ll_home_invest_money = null;
    target.ll_earn_low = null;
    target.ll_top = null;
    target.ll_login = null;
    target.ll_login_no = null;
    target.tv_login = null;
    target.tv_register = null;
    target.tv_earn_money = null;
    target.tv_invest_money = null;
    target.tv_earn_rate_total = null;
    target.rel_img_show_and_hide = null;
    target.img_show_and_hide_money = null;
    target.iv_pre_loading = null;
    target.ll_icon = null;
    target.ll_home_banner_notice_one = null;
    target.ll_home_banner_notice_two = null;
    target.ll_home_banner_notice_three = null;
    target.frag_notice = null;
    target.cb_lunbo = null;
    target.ll_huo = null;
    target.ll_ding = null;
    target.tv_name_huo = null;
    target.tv_name_huo_scrib = null;
    target.tv_rate_huo = null;
    target.tv_scrib_huo = null;
    target.tv_start_money_huo = null;
    target.tv_start_money_huo_m = null;
    target.img_name_huo_investing = null;
    target.tv_name_ding = null;
    target.tv_name_ding_scrib = null;
    target.tv_rate_ding = null;
    target.tv_scrib_ding = null;
    target.tv_start_money_ding = null;
    target.tv_start_money_ding_m = null;
    target.img_name_ding_investing = null;
    target.ll_top_view = null;
    target.rel_account_office_fenxian = null;
    target.rel_xuanfu_text = null;
    target.rl_xuanfu = null;
    target.rl_risk_img = null;
    // After this line every bound field is null, so HomeFragment code that touches them before the
    // next inject would throw a NullPointerException.
    target.iv_risk_float = null;
  }
}
