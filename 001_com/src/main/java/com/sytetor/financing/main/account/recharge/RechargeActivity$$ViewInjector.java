/*
 * Binds twelve views from RechargeActivity's layout into its annotated fields, and clears them
 * again, as ButterKnife's injector for that class. inject looks up each view by resource id with
 * findRequiredView and then casts it to the field's declared type with castView. reset sets the
 * same twelve fields back to null so that the activity no longer holds references to the views.
 */
package com.sytetor.financing.main.account.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * The type parameter lets this injector serve subclasses of RechargeActivity too, since it writes
 * only fields declared on RechargeActivity.
 */
public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches. Every lookup is required, so a layout missing any of
   * these ids fails during injection instead of leaving a null field for later code to hit.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and then casts it to the field's type; the quoted text only
    // names the field in the failure message.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.rel_bankcard, "field 'rel_bankcard'");
    target.rel_bankcard = finder.castView(view, R.id.rel_bankcard, "field 'rel_bankcard'");
    view = finder.findRequiredView(source, R.id.img_bankcard_logo, "field 'img_bankcard_logo'");
    target.img_bankcard_logo = finder.castView(view, R.id.img_bankcard_logo, "field 'img_bankcard_logo'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_name, "field 'tv_bankcard_name'");
    target.tv_bankcard_name = finder.castView(view, R.id.tv_bankcard_name, "field 'tv_bankcard_name'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'");
    target.tv_bankcard_type = finder.castView(view, R.id.tv_bankcard_type, "field 'tv_bankcard_type'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_num, "field 'tv_bankcard_num'");
    target.tv_bankcard_num = finder.castView(view, R.id.tv_bankcard_num, "field 'tv_bankcard_num'");
    view = finder.findRequiredView(source, R.id.et_recharge_money, "field 'et_recharge_money'");
    target.et_recharge_money = finder.castView(view, R.id.et_recharge_money, "field 'et_recharge_money'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'bt_recharge'");
    target.bt_recharge = finder.castView(view, R.id.bt_recharge, "field 'bt_recharge'");
    view = finder.findRequiredView(source, R.id.tv_show_limit_money, "field 'tv_show_limit_money'");
    target.tv_show_limit_money = finder.castView(view, R.id.tv_show_limit_money, "field 'tv_show_limit_money'");
  }

  /**
   * Clears exactly the fields that inject set, so both lists must be kept in step when a field is
   * added or removed.
   */
  @Override public void reset(T target) {
    target.rl_content = null;
    target.rl_top = null;
    target.scroll = null;
    target.rel_bankcard = null;
    target.img_bankcard_logo = null;
    target.tv_bankcard_name = null;
    target.tv_bankcard_type = null;
    target.tv_bankcard_num = null;
    target.et_recharge_money = null;
    target.tv_hint = null;
    target.bt_recharge = null;
    target.tv_show_limit_money = null;
  }
}
