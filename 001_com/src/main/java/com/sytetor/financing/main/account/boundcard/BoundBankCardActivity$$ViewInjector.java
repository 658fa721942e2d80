/*
 * Connects the bank-card screen's views to its fields. inject looks up each of thirteen views by
 * resource id in source and casts it into the matching field of target; reset sets the same fields
 * back to null. findRequiredView fails with an error naming the field when a view is missing, so
 * the layout must contain every id. Call inject after the layout is set, and reset once the views
 * are no longer wanted.
 */
package com.sytetor.financing.main.account.boundcard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class BoundBankCardActivity$$ViewInjector<T extends BoundBankCardActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is followed by castView to the field's declared type (EditText, TextView or
   * LinearLayout). The string argument only names the field in error messages. The one local view
   * variable is reused for every lookup.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops injection at that lookup, and fields bound before it keep their views.
    view = (View) finder.findRequiredView(source, R.id.et_bank_card, "field 'et_bank_card'");
    target.et_bank_card = finder.castView(view, R.id.et_bank_card, "field 'et_bank_card'");
    view = (View) finder.findRequiredView(source, R.id.et_input_real_name, "field 'et_input_real_name'");
    target.et_input_real_name = finder.castView(view, R.id.et_input_real_name, "field 'et_input_real_name'");
    view = (View) finder.findRequiredView(source, R.id.et_bound_card, "field 'et_bound_card'");
    target.et_bound_card = finder.castView(view, R.id.et_bound_card, "field 'et_bound_card'");
    view = (View) finder.findRequiredView(source, R.id.tv_hint1, "field 'tv_hint1'");
    target.tv_hint1 = finder.castView(view, R.id.tv_hint1, "field 'tv_hint1'");
    view = (View) finder.findRequiredView(source, R.id.tv_hint2, "field 'tv_hint2'");
    target.tv_hint2 = finder.castView(view, R.id.tv_hint2, "field 'tv_hint2'");
    view = (View) finder.findRequiredView(source, R.id.tv_hint3, "field 'tv_hint3'");
    target.tv_hint3 = finder.castView(view, R.id.tv_hint3, "field 'tv_hint3'");
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tv_recharge_money'");
    target.tv_recharge_money = finder.castView(view, R.id.tv_recharge_money, "field 'tv_recharge_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_support_bank, "field 'tv_support_bank'");
    target.tv_support_bank = finder.castView(view, R.id.tv_support_bank, "field 'tv_support_bank'");
    view = (View) finder.findRequiredView(source, R.id.ll_name_and_card_show, "field 'll_name_and_card_show'");
    target.ll_name_and_card_show = finder.castView(view, R.id.ll_name_and_card_show, "field 'll_name_and_card_show'");
    view = (View) finder.findRequiredView(source, R.id.ll_card_and_money_show, "field 'll_card_and_money_show'");
    target.ll_card_and_money_show = finder.castView(view, R.id.ll_card_and_money_show, "field 'll_card_and_money_show'");
    view = (View) finder.findRequiredView(source, R.id.tv_validate_money, "field 'tv_validate_money'");
    target.tv_validate_money = finder.castView(view, R.id.tv_validate_money, "field 'tv_validate_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_person, "field 'tv_card_person'");
    target.tv_card_person = finder.castView(view, R.id.tv_card_person, "field 'tv_card_person'");
    view = (View) finder.findRequiredView(source, R.id.bt_bound_next_more, "field 'bt_bound_next_more'");
    target.bt_bound_next_more = finder.castView(view, R.id.bt_bound_next_more, "field 'bt_bound_next_more'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the target holds no views after
   * reset.
   */
  @Override
  public void reset(T target) {
    target.et_bank_card = null;
    target.et_input_real_name = null;
    target.et_bound_card = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;
    target.tv_hint3 = null;
    target.tv_recharge_money = null;
    target.tv_support_bank = null;
    target.ll_name_and_card_show = null;
    target.ll_card_and_money_show = null;
    target.tv_validate_money = null;
    target.tv_card_person = null;
    target.bt_bound_next_more = null;
  }
}
