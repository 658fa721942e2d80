/*
 * Connects CunGuanWebActivity to its layout. The constructor finds R.id.web_view in source and
 * stores it as webView, failing if the view is missing or is not a WebView. unbind clears the
 * field and throws on a second call.
 */
package com.sytetor.financing.mine.cunguan;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class CunGuanWebActivity_ViewBinding implements Unbinder {
  private CunGuanWebActivity target;

  public CunGuanWebActivity_ViewBinding(CunGuanWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CunGuanWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
