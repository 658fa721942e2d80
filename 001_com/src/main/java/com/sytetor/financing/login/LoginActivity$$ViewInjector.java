/*
 * Binds the nine view fields of LoginActivity to views in its layout, and clears them again.
 * inject finds each view by resource id in source, casts it to the field's type and assigns it. A
 * view missing from the layout makes findRequiredView fail, with the quoted field name in the
 * message. reset sets the same nine fields to null, so the activity stops holding its views.
 */
package com.sytetor.financing.login;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * T is bound to LoginActivity, so inject can assign its package-private fields directly.
 */
public class LoginActivity$$ViewInjector<T extends com.sytetor.financing.login.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_activity_login, "field 'll_activity_login'");
    target.ll_activity_login = finder.castView(view, R.id.ll_activity_login, "field 'll_activity_login'");
    view = finder.findRequiredView(source, R.id.et_login_mobile, "field 'et_login_mobile'");
    target.et_login_mobile = finder.castView(view, R.id.et_login_mobile, "field 'et_login_mobile'");
    view = finder.findRequiredView(source, R.id.et_login_validate_code, "field 'et_login_validate_code'");
    target.et_login_validate_code = finder.castView(view, R.id.et_login_validate_code, "field 'et_login_validate_code'");
    // Resource id and field name differ here. The id is tv_login_get_validate_code and the field
    // is tv_login_getValidateCode, and the quoted label uses the field name.
    view = finder.findRequiredView(source, R.id.tv_login_get_validate_code, "field 'tv_login_getValidateCode'");
    target.tv_login_getValidateCode = finder.castView(view, R.id.tv_login_get_validate_code, "field 'tv_login_getValidateCode'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'");
    view = finder.findRequiredView(source, R.id.rel_register_new_user, "field 'rel_register_new_user'");
    target.rel_register_new_user = finder.castView(view, R.id.rel_register_new_user, "field 'rel_register_new_user'");
    view = finder.findRequiredView(source, R.id.rel_login_back, "field 'rel_login_back'");
    target.rel_login_back = finder.castView(view, R.id.rel_login_back, "field 'rel_login_back'");
    view = finder.findRequiredView(source, R.id.img_touxiang, "field 'img_touxiang'");
    target.img_touxiang = finder.castView(view, R.id.img_touxiang, "field 'img_touxiang'");
    view = finder.findRequiredView(source, R.id.lin_main_dl, "field 'lin_main_dl'");
    target.lin_main_dl = finder.castView(view, R.id.lin_main_dl, "field 'lin_main_dl'");
  }

  /**
   * Clears the same nine fields that inject assigns. Fields added later must be cleared here too.
   */
  @Override public void reset(T target) {
    target.ll_activity_login = null;
    target.et_login_mobile = null;
    target.et_login_validate_code = null;
    target.tv_login_getValidateCode = null;
    target.bt_login = null;
    target.rel_register_new_user = null;
    target.rel_login_back = null;
    target.img_touxiang = null;
    target.lin_main_dl = null;
  }
}
