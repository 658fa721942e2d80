/*
 * Binds the six view fields of PasswordManagerActivity and clears them again. inject looks up each
 * id through the Finder as a required view, passing the field name for error messages, then casts
 * it to the field's type. reset sets all six fields back to null.
 */
package com.sytetor.financing.main.account.password;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class PasswordManagerActivity$$ViewInjector<T extends com.sytetor.financing.main.account.password.PasswordManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_password_manager_modify, "field 'll_password_manager_modify'");
    target.ll_password_manager_modify = finder.castView(view, R.id.ll_password_manager_modify, "field 'll_password_manager_modify'");
    view = finder.findRequiredView(source, R.id.rel_password_manager_retire, "field 'rel_password_manager_retire'");
    target.rel_password_manager_retire = finder.castView(view, R.id.rel_password_manager_retire, "field 'rel_password_manager_retire'");
    view = finder.findRequiredView(source, R.id.hand_password, "field 'hand_password'");
    target.hand_password = finder.castView(view, R.id.hand_password, "field 'hand_password'");
    view = finder.findRequiredView(source, R.id.hand_password_guiji, "field 'hand_password_guiji'");
    target.hand_password_guiji = finder.castView(view, R.id.hand_password_guiji, "field 'hand_password_guiji'");
    view = finder.findRequiredView(source, R.id.view_guiji, "field 'view_guiji'");
    // No cast is needed because view_guiji is declared as a plain View.
    target.view_guiji = view;
    view = finder.findRequiredView(source, R.id.sz_xgmm, "field 'sz_xgmm'");
    target.sz_xgmm = finder.castView(view, R.id.sz_xgmm, "field 'sz_xgmm'");
  }

  /**
   * Drops every view reference so the activity no longer holds the bound views.
   */
  @Override public void reset(T target) {
    target.ll_password_manager_modify = null;
    target.rel_password_manager_retire = null;
    target.hand_password = null;
    target.hand_password_guiji = null;
    target.view_guiji = null;
    target.sz_xgmm = null;
  }
}
