/*
 * Binds the calculator screen's eight views into the activity's package-visible fields and clears
 * them again. inject looks up each view by id in source, casts it to the field's type and assigns
 * it. The quoted field names are used only in the error raised when a view is absent or has the
 * wrong type. reset sets every field back to null.
 */
package com.sytetor.financing.main.found.calculate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class EarningCalculateActivity$$ViewInjector<T extends com.sytetor.financing.main.found.calculate.EarningCalculateActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the id is not found in source, so a layout without any one of
   * these eight ids fails here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.invs_et_money = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.invs_et_money, "field 'invs_et_money'"), R.id.invs_et_money, "field 'invs_et_money'");
    target.invs_et_daynum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.invs_et_daynum, "field 'invs_et_daynum'"), R.id.invs_et_daynum, "field 'invs_et_daynum'");
    target.invs_tv_sclc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invs_tv_sclc, "field 'invs_tv_sclc'"), R.id.invs_tv_sclc, "field 'invs_tv_sclc'");
    target.invs_tv_zylc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invs_tv_zylc, "field 'invs_tv_zylc'"), R.id.invs_tv_zylc, "field 'invs_tv_zylc'");
    target.invs_tv_yeb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invs_tv_yeb, "field 'invs_tv_yeb'"), R.id.invs_tv_yeb, "field 'invs_tv_yeb'");
    target.invs_tv_cft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invs_tv_cft, "field 'invs_tv_cft'"), R.id.invs_tv_cft, "field 'invs_tv_cft'");
    target.invs_tv_yhhq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invs_tv_yhhq, "field 'invs_tv_yhhq'"), R.id.invs_tv_yhhq, "field 'invs_tv_yhhq'");
    // The clear button is held as a TextView, so its layout element only needs to be a TextView or
    // a subclass of it.
    target.invs_bt_cxjs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invs_bt_cxjs, "field 'invs_bt_cxjs'"), R.id.invs_bt_cxjs, "field 'invs_bt_cxjs'");
  }

  /**
   * After reset, any use of these fields throws a NullPointerException until inject runs again.
   */
  @Override public void reset(T target) {
    target.invs_et_money = null;
    target.invs_et_daynum = null;
    target.invs_tv_sclc = null;
    target.invs_tv_zylc = null;
    target.invs_tv_yeb = null;
    target.invs_tv_cft = null;
    target.invs_tv_yhhq = null;
    target.invs_bt_cxjs = null;
  }
}
