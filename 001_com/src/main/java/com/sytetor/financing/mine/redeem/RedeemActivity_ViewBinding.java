/*
 * Connects RedeemActivity's view fields to the views of its layout and later drops them again. The
 * constructor looks up each field in source by id. ButterKnife's required lookups throw when an id
 * is absent or, for the typed ones, when the view has another type. unbind nulls the target
 * reference first, so a second call fails with IllegalStateException, and then sets every bound
 * field to null.
 */
package com.sytetor.financing.mine.redeem;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.paragraph.ParagraphViewGroup;
import com.sytetor.smallelement.FixedCursorEditText;
import com.sytetor.smallelement.SwitchButton;

public class RedeemActivity_ViewBinding implements Unbinder {
  private RedeemActivity target;

  public RedeemActivity_ViewBinding(RedeemActivity target, View source) {
    this.target = target;

    target.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
    // Several field names differ from their ids: edit_money uses edit_account_money, tv_fuhao uses
    // tv_account_fuhao, line_invest and line_money use view_redeem_invest and view_redeem_money,
    // and constraintRedeem uses constraint_redeem. Renaming either side must keep this mapping.
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_account_money, "field 'edit_money'", FixedCursorEditText.class);
    target.tv_fuhao = Utils.findRequiredViewAsType(source, R.id.tv_account_fuhao, "field 'tv_fuhao'", TextView.class);
    target.tv_redeem_totle = Utils.findRequiredViewAsType(source, R.id.tv_redeem_totle, "field 'tv_redeem_totle'", TextView.class);
    target.cb_redeem_all = Utils.findRequiredViewAsType(source, R.id.cb_redeem_all, "field 'cb_redeem_all'", CheckBox.class);
    // select_agreement is looked up as a SwitchButton, edit_money as a FixedCursorEditText and
    // line_popup as a ParagraphViewGroup, so the layout must use those widget classes at these
    // ids.
    target.select_agreement = Utils.findRequiredViewAsType(source, R.id.select_agreement, "field 'select_agreement'", SwitchButton.class);
    target.tv_redeem_invest_ti = Utils.findRequiredViewAsType(source, R.id.tv_redeem_invest_ti, "field 'tv_redeem_invest_ti'", TextView.class);
    target.tv_redeem_invest = Utils.findRequiredViewAsType(source, R.id.tv_redeem_invest, "field 'tv_redeem_invest'", TextView.class);
    // line_invest, line_money and view_redeem_earn_spac are bound as plain View with no type
    // check, so any view type at these ids is accepted.
    target.line_invest = Utils.findRequiredView(source, R.id.view_redeem_invest, "field 'line_invest'");
    target.line_money = Utils.findRequiredView(source, R.id.view_redeem_money, "field 'line_money'");
    target.tv_redeem_earn_ti = Utils.findRequiredViewAsType(source, R.id.tv_redeem_earn_ti, "field 'tv_redeem_earn_ti'", TextView.class);
    target.tv_redeem_earn = Utils.findRequiredViewAsType(source, R.id.tv_redeem_earn, "field 'tv_redeem_earn'", TextView.class);
    target.cb_redeem_earning = Utils.findRequiredViewAsType(source, R.id.cb_redeem_earning, "field 'cb_redeem_earning'", CheckBox.class);
    target.view_redeem_earn_spac = Utils.findRequiredView(source, R.id.view_redeem_earn_spac, "field 'view_redeem_earn_spac'");
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.bt_redeem = Utils.findRequiredViewAsType(source, R.id.bt_redeem, "field 'bt_redeem'", TextView.class);
    target.line_popup = Utils.findRequiredViewAsType(source, R.id.line_popup, "field 'line_popup'", ParagraphViewGroup.class);
    target.constraintRedeem = Utils.findRequiredViewAsType(source, R.id.constraint_redeem, "field 'constraintRedeem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.tv_account_title = null;
    target.edit_money = null;
    target.tv_fuhao = null;
    target.tv_redeem_totle = null;
    target.cb_redeem_all = null;
    target.select_agreement = null;
    target.tv_redeem_invest_ti = null;
    target.tv_redeem_invest = null;
    target.line_invest = null;
    target.line_money = null;
    target.tv_redeem_earn_ti = null;
    target.tv_redeem_earn = null;
    target.cb_redeem_earning = null;
    target.view_redeem_earn_spac = null;
    target.tv_agreement = null;
    target.bt_redeem = null;
    target.line_popup = null;
    target.constraintRedeem = null;
  }
}
