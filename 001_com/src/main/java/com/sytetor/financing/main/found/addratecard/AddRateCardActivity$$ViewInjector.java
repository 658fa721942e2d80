/*
 * Binds the six views of AddRateCardActivity's layout to its fields and clears them again. inject
 * looks up each view by id through the ButterKnife finder and casts it to the field's type. reset
 * sets the same fields back to null so the activity no longer holds those views.
 */
package com.sytetor.financing.main.found.addratecard;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class AddRateCardActivity$$ViewInjector<T extends AddRateCardActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first finds a required view by id, so an id missing from the layout fails
   * with the quoted field name in the message. It then casts the view to the field's declared
   * type: RelativeLayout, CardView, TextView or LinearLayout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv_arc_using_no, "field 'cv_arc_using_no'");
    target.cv_arc_using_no = (RelativeLayout) finder.castView(view, R.id.cv_arc_using_no, "field 'cv_arc_using_no'");
    view = finder.findRequiredView(source, R.id.cv_arc_using_has, "field 'cv_arc_using_has'");
    target.cv_arc_using_has = (CardView) finder.castView(view, R.id.cv_arc_using_has, "field 'cv_arc_using_has'");
    view = finder.findRequiredView(source, R.id.cv_arc_clone, "field 'cv_arc_clone'");
    target.cv_arc_clone = (CardView) finder.castView(view, R.id.cv_arc_clone, "field 'cv_arc_clone'");
    view = finder.findRequiredView(source, R.id.tv_add_rate_allrate, "field 'tv_add_rate_allrate'");
    target.tv_add_rate_allrate = (TextView) finder.castView(view, R.id.tv_add_rate_allrate, "field 'tv_add_rate_allrate'");
    view = finder.findRequiredView(source, R.id.tv_days_sur, "field 'tv_days_sur'");
    target.tv_days_sur = (TextView) finder.castView(view, R.id.tv_days_sur, "field 'tv_days_sur'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  /**
   * Nulls exactly the six fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.cv_arc_using_no = null;
    target.cv_arc_using_has = null;
    target.cv_arc_clone = null;
    target.tv_add_rate_allrate = null;
    target.tv_days_sur = null;
    target.ll_content = null;
  }
}
