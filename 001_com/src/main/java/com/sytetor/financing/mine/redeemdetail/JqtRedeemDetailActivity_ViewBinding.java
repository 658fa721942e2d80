/*
 * Binds the four views annotated in JqtRedeemDetailActivity by looking up their ids in the source
 * view and assigning them to the activity's fields, and sets those fields back to null on unbind.
 */
package com.sytetor.financing.mine.redeemdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.SwitchButton;

public class JqtRedeemDetailActivity_ViewBinding implements Unbinder {
  private JqtRedeemDetailActivity target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, with the
   * field name in the message.
   */
  public JqtRedeemDetailActivity_ViewBinding(JqtRedeemDetailActivity target, View source) {
    this.target = target;

    target.rvRedeemDetail = Utils.findRequiredViewAsType(source, R.id.rv_redeem_detail, "field 'rvRedeemDetail'", RecyclerView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.selectAgreement = Utils.findRequiredViewAsType(source, R.id.select_agreement, "field 'selectAgreement'", SwitchButton.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    JqtRedeemDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRedeemDetail = null;
    target.tvAgreement = null;
    target.selectAgreement = null;
    target.tvSubmit = null;
  }
}
