/*
 * Binds the sixteen view fields of CalculateFragment to the widgets with matching ids in an
 * inflated layout, and clears those fields again. inject looks up each id in the source through
 * ButterKnife's finder and casts the view to the field's declared type, such as EditText,
 * TextView, RelativeLayout or ImageView. reset sets the same fields back to null, so the fragment
 * no longer holds references into a view tree that has been torn down.
 */
package com.sytetor.financing.main.found.calculate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class CalculateFragment$$ViewInjector<T extends CalculateFragment> implements ButterKnife.Injector<T> {
  /**
   * Called with the fragment as target and its inflated root view as source, which is what
   * ButterKnife.inject(this, view) in CalculateFragment.onCreateView passes. Every lookup is
   * required, so a layout that lacks any of these ids fails here rather than leaving a field null
   * for later code to trip over.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and goes into the error raised when the id cannot be
    // found.
    view = finder.findRequiredView(source, R.id.et_earn_invest_money, "field 'et_earn_invest_money'");
    target.et_earn_invest_money = finder.castView(view, R.id.et_earn_invest_money, "field 'et_earn_invest_money'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.et_earn_rate, "field 'et_earn_rate'");
    target.et_earn_rate = finder.castView(view, R.id.et_earn_rate, "field 'et_earn_rate'");
    view = finder.findRequiredView(source, R.id.et_earn_day, "field 'et_earn_day'");
    target.et_earn_day = finder.castView(view, R.id.et_earn_day, "field 'et_earn_day'");
    view = finder.findRequiredView(source, R.id.tv_hint1, "field 'tv_hint1'");
    target.tv_hint1 = finder.castView(view, R.id.tv_hint1, "field 'tv_hint1'");
    // rel_select_rate and tv_select_rate are the dropdown area and its arrow that the fragment
    // animates; the arrow is bound as an ImageView even though its name starts with tv_.
    view = finder.findRequiredView(source, R.id.rel_select_rate, "field 'rel_select_rate'");
    target.rel_select_rate = finder.castView(view, R.id.rel_select_rate, "field 'rel_select_rate'");
    view = finder.findRequiredView(source, R.id.tv_select_rate, "field 'tv_select_rate'");
    target.tv_select_rate = finder.castView(view, R.id.tv_select_rate, "field 'tv_select_rate'");
    view = finder.findRequiredView(source, R.id.tv_invest_earn_bank, "field 'tv_invest_earn_bank'");
    target.tv_invest_earn_bank = finder.castView(view, R.id.tv_invest_earn_bank, "field 'tv_invest_earn_bank'");
    view = finder.findRequiredView(source, R.id.tv_yuebao_earn_day, "field 'tv_yuebao_earn_day'");
    target.tv_yuebao_earn_day = finder.castView(view, R.id.tv_yuebao_earn_day, "field 'tv_yuebao_earn_day'");
    view = finder.findRequiredView(source, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'");
    target.tv_yuqi_rate = finder.castView(view, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'");
    view = finder.findRequiredView(source, R.id.tv_benxi_mingxi, "field 'tv_benxi_mingxi'");
    target.tv_benxi_mingxi = finder.castView(view, R.id.tv_benxi_mingxi, "field 'tv_benxi_mingxi'");
    view = finder.findRequiredView(source, R.id.tv_benxi, "field 'tv_benxi'");
    target.tv_benxi = finder.castView(view, R.id.tv_benxi, "field 'tv_benxi'");
    view = finder.findRequiredView(source, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'");
    target.tv_sisun_scrib = finder.castView(view, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'");
    view = finder.findRequiredView(source, R.id.tv_benjin, "field 'tv_benjin'");
    target.tv_benjin = finder.castView(view, R.id.tv_benjin, "field 'tv_benjin'");
    view = finder.findRequiredView(source, R.id.tv_shouyi, "field 'tv_shouyi'");
    target.tv_shouyi = finder.castView(view, R.id.tv_shouyi, "field 'tv_shouyi'");
    view = finder.findRequiredView(source, R.id.tv_heji, "field 'tv_heji'");
    target.tv_heji = finder.castView(view, R.id.tv_heji, "field 'tv_heji'");
  }

  /**
   * Must mirror inject: each field assigned there is nulled here, so a field bound above but left
   * out of this list would keep its old view alive.
   */
  @Override public void reset(T target) {
    target.et_earn_invest_money = null;
    target.tv_hint = null;
    target.et_earn_rate = null;
    target.et_earn_day = null;
    target.tv_hint1 = null;
    target.rel_select_rate = null;
    target.tv_select_rate = null;
    target.tv_invest_earn_bank = null;
    target.tv_yuebao_earn_day = null;
    target.tv_yuqi_rate = null;
    target.tv_benxi_mingxi = null;
    target.tv_benxi = null;
    target.tv_sisun_scrib = null;
    target.tv_benjin = null;
    target.tv_shouyi = null;
    target.tv_heji = null;
  }
}
