/*
 * Binds RegisterActivity's six view fields to their layout ids and nulls them again on reset. For
 * each field, findRequiredView looks the view up under the source and fails, naming the field in
 * its message, if the id is absent. castView then casts the view to the field's declared type.
 * Layout ids and field names here must stay in step with the @InjectView annotations on the
 * activity.
 */
package com.sytetor.financing.login;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class RegisterActivity$$ViewInjector<T extends com.sytetor.financing.login.RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding order does not matter, because each lookup and cast stands on its own.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.rel_register_back, "field 'rel_register_back'");
    target.rel_register_back = finder.castView(view, R.id.rel_register_back, "field 'rel_register_back'");
    view = finder.findRequiredView(source, R.id.et_register_mobile, "field 'et_register_mobile'");
    target.et_register_mobile = finder.castView(view, R.id.et_register_mobile, "field 'et_register_mobile'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view = finder.findRequiredView(source, R.id.tv_invest_agreement, "field 'tv_invest_agreement'");
    target.tv_invest_agreement = finder.castView(view, R.id.tv_invest_agreement, "field 'tv_invest_agreement'");
    view = finder.findRequiredView(source, R.id.rel_tv_tologin, "field 'rel_tv_tologin'");
    target.rel_tv_tologin = finder.castView(view, R.id.rel_tv_tologin, "field 'rel_tv_tologin'");
  }

  /**
   * Drops the view references so the target no longer holds the inflated views after it is reset.
   */
  @Override public void reset(T target) {
    target.ll_top = null;
    target.rel_register_back = null;
    target.et_register_mobile = null;
    target.tv_register = null;
    target.tv_invest_agreement = null;
    target.rel_tv_tologin = null;
  }
}
