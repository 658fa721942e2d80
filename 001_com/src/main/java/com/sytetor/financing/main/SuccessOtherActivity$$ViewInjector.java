/*
 * Fills the nine view fields of a SuccessOtherActivity from the source tree and nulls them on
 * reset. Six text fields and the submit button are found by id and cast to TextView. view_top and
 * view_bottom stay plain Views and skip the cast.
 */
package com.sytetor.financing.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SuccessOtherActivity$$ViewInjector<T extends SuccessOtherActivity> implements ButterKnife.Injector<T> {
    /**
     * All ids are required, so the target's content view must already be set; SuccessOtherActivity
     * calls inject right after setContentView.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.tv_response_result = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_response_result, "field 'tv_response_result'"), R.id.tv_response_result, "field 'tv_response_result'");
      target.tv_response_result_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_response_result_time, "field 'tv_response_result_time'"), R.id.tv_response_result_time, "field 'tv_response_result_time'");
      target.top_1_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.top_1_tv, "field 'top_1_tv'"), R.id.top_1_tv, "field 'top_1_tv'");
      target.top_2_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.top_2_tv, "field 'top_2_tv'"), R.id.top_2_tv, "field 'top_2_tv'");
      target.content_1_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.content_1_tv, "field 'content_1_tv'"), R.id.content_1_tv, "field 'content_1_tv'");
      target.content_2_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.content_2_tv, "field 'content_2_tv'"), R.id.content_2_tv, "field 'content_2_tv'");
      // The field type is View, so only the lookup is needed and no castView step follows.
      target.view_top = (View) finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
      target.view_bottom = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
      target.btn_submit = (TextView) finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'"), R.id.btn_submit, "field 'btn_submit'");
    }

    /**
     * Clears the same nine fields that inject assigned, in the same order.
     */
    @Override public void reset(T target) {
      target.tv_response_result = null;
      target.tv_response_result_time = null;
      target.top_1_tv = null;
      target.top_2_tv = null;
      target.content_1_tv = null;
      target.content_2_tv = null;
      target.view_top = null;
      target.view_bottom = null;
      target.btn_submit = null;
    }
  }
