/*
 * Binds every view field that EarnDayActivity marks with @InjectView to the view with the matching
 * id, and clears those fields again on reset. ButterKnife.inject(this) in the activity runs inject
 * with the activity as both target and source. Each lookup goes through the ButterKnife Finder,
 * which first finds the view by id and then casts it to the field's declared type. Reset only
 * nulls the fields and leaves the views themselves untouched.
 */
package com.sytetor.financing.main.home.earnrecorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * Typed on T extends EarnDayActivity, so the same binder also serves subclasses, and each
 * assignment reaches package-visible fields of the activity directly.
 */
public class EarnDayActivity$$ViewInjector<T extends EarnDayActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout without one of these ids makes the injection fail at
   * once, before any field is used. The quoted "field '...'" text only labels the failing field in
   * that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast after each lookup checks the view's type against the field. A layout that gives the
    // id to a view of another class fails here rather than later at a setter call.
    view = finder.findRequiredView(source, R.id.common_title_left_parent_rela, "field 'common_title_left_parent_rela'");
    target.common_title_left_parent_rela = (RelativeLayout) finder.castView(view, R.id.common_title_left_parent_rela, "field 'common_title_left_parent_rela'");
    view = finder.findRequiredView(source, R.id.common_title_middle_img, "field 'common_title_middle_img'");
    target.common_title_middle_img = (ImageView) finder.castView(view, R.id.common_title_middle_img, "field 'common_title_middle_img'");
    view = finder.findRequiredView(source, R.id.common_title_middle_text, "field 'common_title_middle_text'");
    target.common_title_middle_text = (TextView) finder.castView(view, R.id.common_title_middle_text, "field 'common_title_middle_text'");
    view = finder.findRequiredView(source, R.id.rel_title_middle, "field 'rel_title_middle'");
    target.rel_title_middle = (RelativeLayout) finder.castView(view, R.id.rel_title_middle, "field 'rel_title_middle'");
    view = finder.findRequiredView(source, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'");
    target.tv_yuqi_rate = (TextView) finder.castView(view, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'");
    view = finder.findRequiredView(source, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'");
    target.tv_sisun_scrib = (TextView) finder.castView(view, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'");
    view = finder.findRequiredView(source, R.id.rel_earn_more, "field 'rel_earn_more'");
    target.rel_earn_more = (RelativeLayout) finder.castView(view, R.id.rel_earn_more, "field 'rel_earn_more'");
    view = finder.findRequiredView(source, R.id.tv_earn_name, "field 'tv_earn_name'");
    target.tv_earn_name = (TextView) finder.castView(view, R.id.tv_earn_name, "field 'tv_earn_name'");
    view = finder.findRequiredView(source, R.id.tv_recorder_more, "field 'tv_recorder_more'");
    target.tv_recorder_more = (TextView) finder.castView(view, R.id.tv_recorder_more, "field 'tv_recorder_more'");
    view = finder.findRequiredView(source, R.id.img_next3, "field 'img_next3'");
    target.img_next3 = (ImageView) finder.castView(view, R.id.img_next3, "field 'img_next3'");
    view = finder.findRequiredView(source, R.id.rel_earn_hqlc, "field 'rel_earn_hqlc'");
    target.rel_earn_hqlc = (RelativeLayout) finder.castView(view, R.id.rel_earn_hqlc, "field 'rel_earn_hqlc'");
    view = finder.findRequiredView(source, R.id.rel_earn_dqlc, "field 'rel_earn_dqlc'");
    target.rel_earn_dqlc = (RelativeLayout) finder.castView(view, R.id.rel_earn_dqlc, "field 'rel_earn_dqlc'");
    view = finder.findRequiredView(source, R.id.rel_earn_sign, "field 'rel_earn_sign'");
    target.rel_earn_sign = (RelativeLayout) finder.castView(view, R.id.rel_earn_sign, "field 'rel_earn_sign'");
    view = finder.findRequiredView(source, R.id.rel_earn_tyj, "field 'rel_earn_tyj'");
    target.rel_earn_tyj = (RelativeLayout) finder.castView(view, R.id.rel_earn_tyj, "field 'rel_earn_tyj'");
    view = finder.findRequiredView(source, R.id.tv_earn_hqlc, "field 'tv_earn_hqlc'");
    target.tv_earn_hqlc = (TextView) finder.castView(view, R.id.tv_earn_hqlc, "field 'tv_earn_hqlc'");
    view = finder.findRequiredView(source, R.id.tv_earn_hq, "field 'tv_earn_hq'");
    target.tv_earn_hq = (TextView) finder.castView(view, R.id.tv_earn_hq, "field 'tv_earn_hq'");
    view = finder.findRequiredView(source, R.id.tv_earn_dqlc, "field 'tv_earn_dqlc'");
    target.tv_earn_dqlc = (TextView) finder.castView(view, R.id.tv_earn_dqlc, "field 'tv_earn_dqlc'");
    view = finder.findRequiredView(source, R.id.tv_earn_dq, "field 'tv_earn_dq'");
    target.tv_earn_dq = (TextView) finder.castView(view, R.id.tv_earn_dq, "field 'tv_earn_dq'");
    view = finder.findRequiredView(source, R.id.tv_earn_sign, "field 'tv_earn_sign'");
    target.tv_earn_sign = (TextView) finder.castView(view, R.id.tv_earn_sign, "field 'tv_earn_sign'");
    view = finder.findRequiredView(source, R.id.tv_earn_si, "field 'tv_earn_si'");
    target.tv_earn_si = (TextView) finder.castView(view, R.id.tv_earn_si, "field 'tv_earn_si'");
    view = finder.findRequiredView(source, R.id.tv_earn_tyj, "field 'tv_earn_tyj'");
    target.tv_earn_tyj = (TextView) finder.castView(view, R.id.tv_earn_tyj, "field 'tv_earn_tyj'");
    view = finder.findRequiredView(source, R.id.tv_earn_t, "field 'tv_earn_t'");
    target.tv_earn_t = (TextView) finder.castView(view, R.id.tv_earn_t, "field 'tv_earn_t'");
    // These last three fields are declared lower in the activity than the others but are bound the
    // same way. The onClick handler there switches their visibility and background when the mode
    // changes.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = (LinearLayout) finder.castView(view, R.id.ll_view, "field 'll_view'");
  }

  /**
   * Nulls exactly the fields assigned in inject. A field added to one method must also be added to
   * the other so that no view reference is left behind.
   */
  @Override public void reset(T target) {
    target.common_title_left_parent_rela = null;
    target.common_title_middle_img = null;
    target.common_title_middle_text = null;
    target.rel_title_middle = null;
    target.tv_yuqi_rate = null;
    target.tv_sisun_scrib = null;
    target.rel_earn_more = null;
    target.tv_earn_name = null;
    target.tv_recorder_more = null;
    target.img_next3 = null;
    target.rel_earn_hqlc = null;
    target.rel_earn_dqlc = null;
    target.rel_earn_sign = null;
    target.rel_earn_tyj = null;
    target.tv_earn_hqlc = null;
    target.tv_earn_hq = null;
    target.tv_earn_dqlc = null;
    target.tv_earn_dq = null;
    target.tv_earn_sign = null;
    target.tv_earn_si = null;
    target.tv_earn_tyj = null;
    target.tv_earn_t = null;
    target.container = null;
    target.ll_tab = null;
    target.ll_view = null;
  }
}
