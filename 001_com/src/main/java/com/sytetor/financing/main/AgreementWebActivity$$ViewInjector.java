/*
 * Binds AgreementWebActivity's WebView and close label from the layout and nulls them on reset.
 * The tv_close field is bound from the id tv_agreement_close, not from an id matching the field
 * name.
 */
package com.sytetor.financing.main;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class AgreementWebActivity$$ViewInjector<T extends com.sytetor.financing.main.AgreementWebActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The message names the field, tv_close, so a missing view is reported by field rather than by
    // id.
    view = finder.findRequiredView(source, R.id.tv_agreement_close, "field 'tv_close'");
    target.tv_close = finder.castView(view, R.id.tv_agreement_close, "field 'tv_close'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.tv_close = null;
  }
}
