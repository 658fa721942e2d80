/*
 * Binds the six view fields of CommitActivity to views in its layout, and clears them again.
 * inject looks up each view by resource id in source with findRequiredView, casts it to the
 * field's declared type with castView and assigns it. reset nulls the same six fields, so the
 * activity drops its view references. The quoted text names the field in the error that
 * ButterKnife raises when a required view is absent.
 */
package com.sytetor.financing.login;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class CommitActivity$$ViewInjector<T extends com.sytetor.financing.login.CommitActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast and assign it. The id passed to
    // both calls must match, or the error message names the wrong view.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.et_commit_mobile, "field 'et_commit_mobile'");
    target.et_commit_mobile = finder.castView(view, R.id.et_commit_mobile, "field 'et_commit_mobile'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view = finder.findRequiredView(source, R.id.tv_recive_getcode, "field 'tv_recive_getcode'");
    target.tv_recive_getcode = finder.castView(view, R.id.tv_recive_getcode, "field 'tv_recive_getcode'");
    view = finder.findRequiredView(source, R.id.tv_register_phone, "field 'tv_register_phone'");
    target.tv_register_phone = finder.castView(view, R.id.tv_register_phone, "field 'tv_register_phone'");
    view = finder.findRequiredView(source, R.id.rel_register_back, "field 'rel_register_back'");
    target.rel_register_back = finder.castView(view, R.id.rel_register_back, "field 'rel_register_back'");
  }

  /**
   * Nulls exactly the fields that inject set, one for one. A field added to inject needs a
   * matching line here.
   */
  @Override public void reset(T target) {
    target.ll_top = null;
    target.et_commit_mobile = null;
    target.tv_commit = null;
    target.tv_recive_getcode = null;
    target.tv_register_phone = null;
    target.rel_register_back = null;
  }
}
