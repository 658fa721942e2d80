/*
 * Copies each view marked @BindView in WithdrawActivity from the inflated layout into its field,
 * and clears those fields again on unbind. The constructor looks up every id in source and must
 * run before the activity touches any bound view; unbind reverses the binding and may be called
 * only once.
 */
package com.sytetor.financing.mine.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.FixedCursorEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity activity;

  public WithdrawActivity_ViewBinding(WithdrawActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, and the error names the quoted field.
    activity.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
    activity.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_account_money, "field 'edit_money'", FixedCursorEditText.class);
    activity.rel_bankcard = Utils.findRequiredViewAsType(source, R.id.rel_bankcard, "field 'rel_bankcard'", RelativeLayout.class);
    activity.img_bankcard_logo = Utils.findRequiredViewAsType(source, R.id.img_bankcard_logo, "field 'img_bankcard_logo'", ImageView.class);
    activity.tv_bankcard_name = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'tv_bankcard_name'", TextView.class);
    activity.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
    activity.bt_withdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'bt_withdraw'", TextView.class);
    activity.tv_fuhao = Utils.findRequiredViewAsType(source, R.id.tv_account_fuhao, "field 'tv_fuhao'", TextView.class);
    activity.tv_bank_all = Utils.findRequiredViewAsType(source, R.id.tv_bank_all, "field 'tv_bank_all'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.activity;
    // The activity reference is cleared on the first unbind, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tv_account_title = null;
    target.edit_money = null;
    target.rel_bankcard = null;
    target.img_bankcard_logo = null;
    target.tv_bankcard_name = null;
    target.tv_bankcard_type = null;
    target.bt_withdraw = null;
    target.tv_fuhao = null;
    target.tv_bank_all = null;
  }
}
