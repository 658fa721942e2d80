/*
 * Binds SelectProvinceActivity's list view by id, failing if the view is missing. reset clears the
 * field so the activity drops the view.
 */
package com.sytetor.financing.main.account.withdraw.branchname;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SelectProvinceActivity$$ViewInjector<T extends com.sytetor.financing.main.account.withdraw.branchname.SelectProvinceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_province, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_province, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
  }
}
