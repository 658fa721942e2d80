/*
 * Binds LoginActivity's six view fields: the constructor looks up each view in source by its id
 * and assigns it to the activity's field, and unbind clears the same fields and drops the target.
 */
package com.sytetor.financing.start.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type, so the layout must hold all six views.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_login_mobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'et_login_mobile'", EditText.class);
    target.et_login_validate_code = Utils.findRequiredViewAsType(source, R.id.et_login_validate_code, "field 'et_login_validate_code'", EditText.class);
    target.tv_login_getValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_login_get_validate_code, "field 'tv_login_getValidateCode'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", TextView.class);
    target.img_login_logo = Utils.findRequiredViewAsType(source, R.id.img_login_logo, "field 'img_login_logo'", ImageView.class);
    target.ll_main_wrapper = Utils.findRequiredViewAsType(source, R.id.ll_main_wrapper, "field 'll_main_wrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_mobile = null;
    target.et_login_validate_code = null;
    target.tv_login_getValidateCode = null;
    target.bt_login = null;
    target.img_login_logo = null;
    target.ll_main_wrapper = null;
  }
}
