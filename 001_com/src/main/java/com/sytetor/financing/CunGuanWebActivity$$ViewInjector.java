/*
 * Generated view binding for CunGuanWebActivity: inject finds the required R.id.web_view view in
 * source, casts it and stores it in webView, and reset sets webView back to null.
 */
package com.sytetor.financing;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class CunGuanWebActivity$$ViewInjector<T extends CunGuanWebActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
