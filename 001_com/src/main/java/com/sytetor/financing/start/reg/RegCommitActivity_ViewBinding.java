/*
 * Binds RegCommitActivity's four view fields for ButterKnife and clears them again. The
 * constructor finds each id with a type check, and unbind sets the fields back to null.
 */
package com.sytetor.financing.start.reg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RegCommitActivity_ViewBinding implements Unbinder {
  private RegCommitActivity target;

  public RegCommitActivity_ViewBinding(RegCommitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the declared type, so a layout
    // that lacks one of these ids fails at bind time.
    target.tv_register_phone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tv_register_phone'", TextView.class);
    target.et_login_validate_code = Utils.findRequiredViewAsType(source, R.id.et_login_validate_code, "field 'et_login_validate_code'", EditText.class);
    target.tv_reg_getValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_reg_getValidateCode, "field 'tv_reg_getValidateCode'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
  }

  @Override
  public void unbind() {
    RegCommitActivity target = this.target;
    // Unbinding works once: after target is cleared, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register_phone = null;
    target.et_login_validate_code = null;
    target.tv_reg_getValidateCode = null;
    target.tv_register = null;
  }
}
