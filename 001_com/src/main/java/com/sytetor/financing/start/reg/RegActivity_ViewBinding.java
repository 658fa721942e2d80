/*
 * Binds RegActivity's five view fields from an inflated view tree and clears them again under
 * ButterKnife's Unbinder contract. The constructor looks up each id and checks its type, and
 * unbind sets the same fields back to null.
 */
package com.sytetor.financing.start.reg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  public RegActivity_ViewBinding(RegActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and names the field in the message.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.select_agreement = Utils.findRequiredViewAsType(source, R.id.select_agreement, "field 'select_agreement'", CheckBox.class);
    target.et_register_mobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'et_register_mobile'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_invest_agreement = Utils.findRequiredViewAsType(source, R.id.tv_invest_agreement, "field 'tv_invest_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.select_agreement = null;
    target.et_register_mobile = null;
    target.tv_register = null;
    target.tv_invest_agreement = null;
  }
}
