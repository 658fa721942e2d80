/*
 * Binds StopServiceActivity's tv_copyby field to the required view R.id.tv_copyby found in the
 * given source, cast to TextView; reset sets the field back to null.
 */
package com.sytetor.financing.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class StopServiceActivity$$ViewInjector<T extends StopServiceActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.tv_copyby = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_copyby, "field 'tv_copyby'"), R.id.tv_copyby, "field 'tv_copyby'");
    }

    @Override public void reset(T target) {
      target.tv_copyby = null;
    }
  }
