/*
 * Binds the five view fields of CalculateActivity to the layout ids they are annotated with, and
 * clears them again. inject looks up each id in the source, casts it to the field's type and
 * assigns it to the target. reset sets the same five fields back to null.
 */
package com.sytetor.financing.main.found.calculate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class CalculateActivity$$ViewInjector<T extends CalculateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is what the finder reports when the id is missing or the view has the
    // wrong type.
    target.histogramView = finder.castView((View) finder.findRequiredView(source, R.id.hv, "field 'histogramView'"), R.id.hv, "field 'histogramView'");
    target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'");
    target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.rel_moni_invest = finder.castView((View) finder.findRequiredView(source, R.id.rel_moni_invest, "field 'rel_moni_invest'"), R.id.rel_moni_invest, "field 'rel_moni_invest'");
    target.rel_jiekuan_plan = finder.castView((View) finder.findRequiredView(source, R.id.rel_jiekuan_plan, "field 'rel_jiekuan_plan'"), R.id.rel_jiekuan_plan, "field 'rel_jiekuan_plan'");
  }

  @Override public void reset(T target) {
    target.histogramView = null;
    target.seekBar = null;
    target.tv_money = null;
    target.rel_moni_invest = null;
    target.rel_jiekuan_plan = null;
  }
}
