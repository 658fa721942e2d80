/*
 * Fills the nine view fields of a SuccessActivity from the source view tree and clears them again
 * on reset. Each lookup calls findRequiredView with the view id and then castView to the field's
 * declared type: TextView, LinearLayout or RelativeLayout. The quoted field name is passed along
 * so that a failed lookup can name the field.
 */
package com.sytetor.financing.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SuccessActivity$$ViewInjector<T extends SuccessActivity> implements ButterKnife.Injector<T> {
    /**
     * Every id must already be present in the layout set on the target, so inject runs only after
     * setContentView, as SuccessActivity.onCreate does.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.tv_response_result = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_response_result, "field 'tv_response_result'"), R.id.tv_response_result, "field 'tv_response_result'");
      target.dispose_result_time_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.dispose_result_time_tv, "field 'dispose_result_time_tv'"), R.id.dispose_result_time_tv, "field 'dispose_result_time_tv'");
      target.tv_success_addcard_scrib = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_success_addcard_scrib, "field 'tv_success_addcard_scrib'"), R.id.tv_success_addcard_scrib, "field 'tv_success_addcard_scrib'");
      target.btn_ok = (TextView) finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'"), R.id.btn_ok, "field 'btn_ok'");
      target.ln_tzcg = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ln_tzcg, "field 'ln_tzcg'"), R.id.ln_tzcg, "field 'ln_tzcg'");
      target.ln_tzsb = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ln_tzsb, "field 'ln_tzsb'"), R.id.ln_tzsb, "field 'ln_tzsb'");
      target.tv_cgts_riqi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cgts_riqi, "field 'tv_cgts_riqi'"), R.id.tv_cgts_riqi, "field 'tv_cgts_riqi'");
      target.rel_buy_money = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rel_buy_money, "field 'rel_buy_money'"), R.id.rel_buy_money, "field 'rel_buy_money'");
      target.dispose_result_money = (TextView) finder.castView(finder.findRequiredView(source, R.id.dispose_result_money, "field 'dispose_result_money'"), R.id.dispose_result_money, "field 'dispose_result_money'");
    }

    /**
     * Nulls the same nine fields that inject set, dropping the references to the views.
     */
    @Override public void reset(T target) {
      target.tv_response_result = null;
      target.dispose_result_time_tv = null;
      target.tv_success_addcard_scrib = null;
      target.btn_ok = null;
      target.ln_tzcg = null;
      target.ln_tzsb = null;
      target.tv_cgts_riqi = null;
      target.rel_buy_money = null;
      target.dispose_result_money = null;
    }
  }
