/*
 * Binds the bank card screen's views onto its fields from a root view, and clears them on unbind.
 * The constructor and unbind cover the same twelve fields, so any bound field added to the
 * activity must be added to both.
 */
package com.sytetor.financing.mine.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null afterwards marks the bindings as cleared.
   */
  private BankCardActivity target;

  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted string names the field in that error.
    target.img_bankcard_logo = Utils.findRequiredViewAsType(source, R.id.img_bankcard_logo, "field 'img_bankcard_logo'", ImageView.class);
    target.img_bankcard_logo_bg = Utils.findRequiredViewAsType(source, R.id.img_bankcard_logo_bg, "field 'img_bankcard_logo_bg'", ImageView.class);
    target.tv_bankcard_name = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'tv_bankcard_name'", TextView.class);
    target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
    target.tv_bankcard_number = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_number, "field 'tv_bankcard_number'", TextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.ll_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'll_bank_card'", LinearLayout.class);
    target.rel_update_phone = Utils.findRequiredViewAsType(source, R.id.rel_update_phone, "field 'rel_update_phone'", RelativeLayout.class);
    target.rel_unbind_bankcard = Utils.findRequiredViewAsType(source, R.id.rel_unbind_bankcard, "field 'rel_unbind_bankcard'", RelativeLayout.class);
    target.tv_kefu_scrib = Utils.findRequiredViewAsType(source, R.id.tv_kefu_scrib, "field 'tv_kefu_scrib'", TextView.class);
    target.rel_bankcard = Utils.findRequiredViewAsType(source, R.id.rel_bankcard, "field 'rel_bankcard'", RelativeLayout.class);
    // This lookup has no type check, because the field is declared as a plain View.
    target.view_add_bank = Utils.findRequiredView(source, R.id.view_add_bank, "field 'view_add_bank'");
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding references to its views after unbinding.
    target.img_bankcard_logo = null;
    target.img_bankcard_logo_bg = null;
    target.tv_bankcard_name = null;
    target.tv_bankcard_type = null;
    target.tv_bankcard_number = null;
    target.tv_account_name = null;
    target.ll_bank_card = null;
    target.rel_update_phone = null;
    target.rel_unbind_bankcard = null;
    target.tv_kefu_scrib = null;
    target.rel_bankcard = null;
    target.view_add_bank = null;
  }
}
