/*
 * Binds the withdraw screen's views into the package-visible fields of a WithdrawActivity, and
 * clears those fields again. inject resolves each id against the given source through the
 * ButterKnife finder and stores the result in the matching field. reset sets those same fifteen
 * fields back to null. WithdrawActivity.onCreate drives inject through ButterKnife.inject(this),
 * so the fields can be used only after that call and before reset.
 */
package com.sytetor.financing.main.account.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * The type parameter lets one injector also serve any subclass of WithdrawActivity, whose
 * inherited fields are filled the same way.
 */
public class WithdrawActivity$$ViewInjector<T extends WithdrawActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair first finds the view as required, so a layout without one of these ids fails here
   * instead of leaving a null field. It then casts the view to the field's declared type. The
   * quoted text names the field in the error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.rel_withdraw_bankcard, "field 'rel_withdraw_bankcard'");
    target.rel_withdraw_bankcard = finder.castView(view, R.id.rel_withdraw_bankcard, "field 'rel_withdraw_bankcard'");
    view = finder.findRequiredView(source, R.id.img_bankcard_logo, "field 'img_bankcard_logo'");
    target.img_bankcard_logo = finder.castView(view, R.id.img_bankcard_logo, "field 'img_bankcard_logo'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_name, "field 'tv_bankcard_name'");
    target.tv_bankcard_name = finder.castView(view, R.id.tv_bankcard_name, "field 'tv_bankcard_name'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'");
    target.tv_bankcard_type = finder.castView(view, R.id.tv_bankcard_type, "field 'tv_bankcard_type'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_num, "field 'tv_bankcard_num'");
    target.tv_bankcard_num = finder.castView(view, R.id.tv_bankcard_num, "field 'tv_bankcard_num'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_yue, "field 'tv_withdraw_yue'");
    target.tv_withdraw_yue = finder.castView(view, R.id.tv_withdraw_yue, "field 'tv_withdraw_yue'");
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'et_withdraw_money'");
    target.et_withdraw_money = finder.castView(view, R.id.et_withdraw_money, "field 'et_withdraw_money'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.bt_withdraw, "field 'bt_withdraw'");
    target.bt_withdraw = finder.castView(view, R.id.bt_withdraw, "field 'bt_withdraw'");
    view = finder.findRequiredView(source, R.id.rel_account_time, "field 'rel_account_time'");
    target.rel_account_time = finder.castView(view, R.id.rel_account_time, "field 'rel_account_time'");
    view = finder.findRequiredView(source, R.id.tv_wd_money_kaihuhang, "field 'tv_wd_money_kaihuhang'");
    target.tv_wd_money_kaihuhang = finder.castView(view, R.id.tv_wd_money_kaihuhang, "field 'tv_wd_money_kaihuhang'");
    // view_withdraw_khh is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_withdraw_khh, "field 'view_withdraw_khh'");
    target.view_withdraw_khh = view;
  }

  /**
   * Nulls exactly the fields that inject set, in the same order, so the target stops holding its
   * views. They must be injected again before any of them is used.
   */
  @Override public void reset(T target) {
    target.rl_content = null;
    target.rl_top = null;
    target.scroll = null;
    target.rel_withdraw_bankcard = null;
    target.img_bankcard_logo = null;
    target.tv_bankcard_name = null;
    target.tv_bankcard_type = null;
    target.tv_bankcard_num = null;
    target.tv_withdraw_yue = null;
    target.et_withdraw_money = null;
    target.tv_hint = null;
    target.bt_withdraw = null;
    target.rel_account_time = null;
    target.tv_wd_money_kaihuhang = null;
    target.view_withdraw_khh = null;
  }
}
