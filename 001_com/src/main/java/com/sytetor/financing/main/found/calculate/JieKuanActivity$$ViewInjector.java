/*
 * Binds the eight views of the calculator screen into the fields of JieKuanActivity and clears
 * them again. inject looks up each id in the given source, casts the view to the field's declared
 * type and assigns it. reset sets the same eight fields back to null. inject only works once the
 * layout holding these ids has been inflated.
 */
package com.sytetor.financing.main.found.calculate;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class JieKuanActivity$$ViewInjector<T extends JieKuanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field, so a layout missing
    // any of these ids stops injection at that field.
    view = finder.findRequiredView(source, R.id.et_cal_jiekuan_money, "field 'et_cal_jiekuan_money'");
    target.et_cal_jiekuan_money = finder.castView(view, R.id.et_cal_jiekuan_money, "field 'et_cal_jiekuan_money'");
    view = finder.findRequiredView(source, R.id.et_cal_year_rate, "field 'et_cal_year_rate'");
    target.et_cal_year_rate = finder.castView(view, R.id.et_cal_year_rate, "field 'et_cal_year_rate'");
    view = finder.findRequiredView(source, R.id.et_cal_jiekuan_time, "field 'et_cal_jiekuan_time'");
    target.et_cal_jiekuan_time = finder.castView(view, R.id.et_cal_jiekuan_time, "field 'et_cal_jiekuan_time'");
    view = finder.findRequiredView(source, R.id.tv_yuji_haixi, "field 'tv_yuji_haixi'");
    target.tv_yuji_haixi = finder.castView(view, R.id.tv_yuji_haixi, "field 'tv_yuji_haixi'");
    view = finder.findRequiredView(source, R.id.tv_hejihaikuan, "field 'tv_hejihaikuan'");
    target.tv_hejihaikuan = finder.castView(view, R.id.tv_hejihaikuan, "field 'tv_hejihaikuan'");
    view = finder.findRequiredView(source, R.id.tv_jiekuan_m, "field 'tv_jiekuan_m'");
    target.tv_jiekuan_m = finder.castView(view, R.id.tv_jiekuan_m, "field 'tv_jiekuan_m'");
    view = finder.findRequiredView(source, R.id.tv_lixi, "field 'tv_lixi'");
    target.tv_lixi = finder.castView(view, R.id.tv_lixi, "field 'tv_lixi'");
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tv_heji'");
    target.tv_heji = finder.castView(view, R.id.tv_heji, "field 'tv_heji'");
  }

  /**
   * Leaves the target holding no view references; a later inject fills the fields again.
   */
  @Override public void reset(T target) {
    target.et_cal_jiekuan_money = null;
    target.et_cal_year_rate = null;
    target.et_cal_jiekuan_time = null;
    target.tv_yuji_haixi = null;
    target.tv_hejihaikuan = null;
    target.tv_jiekuan_m = null;
    target.tv_lixi = null;
    target.tv_heji = null;
  }
}
