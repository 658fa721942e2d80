/*
 * Binds the eight views of the trade-password change screen to the activity's fields, and clears
 * them again. inject looks up each id in the source, casts the view to the field's type and
 * assigns it. reset sets the same eight fields back to null.
 */
package com.sytetor.financing.main.account.password.modifypwd;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class ModifyPasswordActivity$$ViewInjector<T extends ModifyPasswordActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field uses the same pattern: findRequiredView takes the id and a field description, which
   * the library uses in its error when the id is absent, and castView converts the view to the
   * declared field type. The field assigned must match the id passed to both calls.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.et_modify_password = finder.castView((View) finder.findRequiredView(source, R.id.et_modify_password, "field 'et_modify_password'"), R.id.et_modify_password, "field 'et_modify_password'");
    target.tv_modify_password = finder.castView((View) finder.findRequiredView(source, R.id.tv_modify_password, "field 'tv_modify_password'"), R.id.tv_modify_password, "field 'tv_modify_password'");
    target.imgv_xgjymm_srjmm1 = finder.castView((View) finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm1, "field 'imgv_xgjymm_srjmm1'"), R.id.imgv_xgjymm_srjmm1, "field 'imgv_xgjymm_srjmm1'");
    target.imgv_xgjymm_srjmm2 = finder.castView((View) finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm2, "field 'imgv_xgjymm_srjmm2'"), R.id.imgv_xgjymm_srjmm2, "field 'imgv_xgjymm_srjmm2'");
    target.imgv_xgjymm_srjmm3 = finder.castView((View) finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm3, "field 'imgv_xgjymm_srjmm3'"), R.id.imgv_xgjymm_srjmm3, "field 'imgv_xgjymm_srjmm3'");
    target.imgv_xgjymm_srjmm4 = finder.castView((View) finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm4, "field 'imgv_xgjymm_srjmm4'"), R.id.imgv_xgjymm_srjmm4, "field 'imgv_xgjymm_srjmm4'");
    target.imgv_xgjymm_srjmm5 = finder.castView((View) finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm5, "field 'imgv_xgjymm_srjmm5'"), R.id.imgv_xgjymm_srjmm5, "field 'imgv_xgjymm_srjmm5'");
    target.imgv_xgjymm_srjmm6 = finder.castView((View) finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm6, "field 'imgv_xgjymm_srjmm6'"), R.id.imgv_xgjymm_srjmm6, "field 'imgv_xgjymm_srjmm6'");
  }

  /**
   * Drops the activity's references to all eight injected views. The fields are independent, so
   * their order here does not matter.
   */
  @Override public void reset(T target) {
    target.et_modify_password = null;
    target.tv_modify_password = null;
    target.imgv_xgjymm_srjmm1 = null;
    target.imgv_xgjymm_srjmm2 = null;
    target.imgv_xgjymm_srjmm3 = null;
    target.imgv_xgjymm_srjmm4 = null;
    target.imgv_xgjymm_srjmm5 = null;
    target.imgv_xgjymm_srjmm6 = null;
  }
}
