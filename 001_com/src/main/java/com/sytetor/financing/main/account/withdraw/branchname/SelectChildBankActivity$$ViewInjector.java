/*
 * Binds SelectChildBankActivity's search field and branch list to their views by id;
 * findRequiredView fails if either view is absent from the source.
 */
package com.sytetor.financing.main.account.withdraw.branchname;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SelectChildBankActivity$$ViewInjector<T extends com.sytetor.financing.main.account.withdraw.branchname.SelectChildBankActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tx_xzzh, "field 'et_tx_xzzh'");
    target.et_tx_xzzh = finder.castView(view, R.id.et_tx_xzzh, "field 'et_tx_xzzh'");
    view = finder.findRequiredView(source, R.id.list_xzzh, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_xzzh, "field 'mListView'");
  }

  /**
   * Clears both bound fields so the activity stops referring to the views after unbinding.
   */
  @Override public void reset(T target) {
    target.et_tx_xzzh = null;
    target.mListView = null;
  }
}
