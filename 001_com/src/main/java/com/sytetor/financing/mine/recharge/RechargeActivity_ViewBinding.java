/*
 * Wires RechargeActivity's view fields to its layout. The constructor looks up each id in the
 * source view and assigns it with the expected type, failing when a view is missing or has a
 * different class. unbind nulls the same fields so the activity stops referencing its views.
 */
package com.sytetor.financing.mine.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.FixedCursorEditText;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_account_money, "field 'edit_money'", FixedCursorEditText.class);
    target.rel_bankcard = Utils.findRequiredViewAsType(source, R.id.rel_bankcard, "field 'rel_bankcard'", RelativeLayout.class);
    target.img_bankcard_logo = Utils.findRequiredViewAsType(source, R.id.img_bankcard_logo, "field 'img_bankcard_logo'", ImageView.class);
    target.tv_bankcard_name = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'tv_bankcard_name'", TextView.class);
    target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
    target.bt_recharge = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'bt_recharge'", TextView.class);
    target.tv_fuhao = Utils.findRequiredViewAsType(source, R.id.tv_account_fuhao, "field 'tv_fuhao'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account_title = null;
    target.edit_money = null;
    target.rel_bankcard = null;
    target.img_bankcard_logo = null;
    target.tv_bankcard_name = null;
    target.tv_bankcard_type = null;
    target.bt_recharge = null;
    target.tv_fuhao = null;
  }
}
