/*
 * Binds StaticHelpContentActivity's WebView and error notice from the layout and nulls both on
 * reset. A missing id makes findRequiredView fail, naming the field.
 */
package com.sytetor.financing.main;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class StaticHelpContentActivity$$ViewInjector<T extends com.sytetor.financing.main.StaticHelpContentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // ll_note_wifi is the view that the WebView client makes visible after a load error.
    view = finder.findRequiredView(source, R.id.ll_note_wifi, "field 'll_note_wifi'");
    target.ll_note_wifi = finder.castView(view, R.id.ll_note_wifi, "field 'll_note_wifi'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.ll_note_wifi = null;
  }
}
