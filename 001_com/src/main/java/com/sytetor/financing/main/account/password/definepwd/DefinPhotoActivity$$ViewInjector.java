/*
 * Binds the layout's required photo Button to DefinPhotoActivity.photo during ButterKnife.inject
 * and clears it in reset. The lookup fails with the quoted field description if the layout lacks
 * that id.
 */
package com.sytetor.financing.main.account.password.definepwd;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class DefinPhotoActivity$$ViewInjector<T extends com.sytetor.financing.main.account.password.definepwd.DefinPhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
  }

  @Override public void reset(T target) {
    target.photo = null;
  }
}
