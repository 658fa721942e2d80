/*
 * Generated view binding for MainActivity: inject finds the tab bar, the fragment container and
 * the bottom view by id and stores them in the matching fields, casting the first two to their
 * declared types. reset sets all three fields back to null.
 */
package com.sytetor.financing;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.view_bottom = view;
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mContainer = null;
    target.view_bottom = null;
  }
}
