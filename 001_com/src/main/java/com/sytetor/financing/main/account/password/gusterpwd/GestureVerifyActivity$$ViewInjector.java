/*
 * Binds the activity's eight layout views to its fields and clears them again. inject looks up
 * each view by resource id in the given source and casts it to the field's type, and reset sets
 * the same eight fields back to null.
 */
package com.sytetor.financing.main.account.password.gusterpwd;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/** Generated class from Butter Knife. Do not modify! */
public class GestureVerifyActivity$$ViewInjector<T extends com.sytetor.financing.main.account.password.gusterpwd.GestureVerifyActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here during injection
   * instead of leaving a null field. The quoted string names the field in that failure.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'");
    target.mGestureContainer = finder.castView(view, R.id.gesture_container, "field 'mGestureContainer'");
    view = finder.findRequiredView(source, R.id.text_forget_gesture, "field 'text_forget_gesture'");
    target.text_forget_gesture = finder.castView(view, R.id.text_forget_gesture, "field 'text_forget_gesture'");
    view = finder.findRequiredView(source, R.id.tv_input_pwd, "field 'tv_input_pwd'");
    target.tv_input_pwd = finder.castView(view, R.id.tv_input_pwd, "field 'tv_input_pwd'");
    view = finder.findRequiredView(source, R.id.lock_indicator, "field 'mLockIndicator'");
    target.mLockIndicator = finder.castView(view, R.id.lock_indicator, "field 'mLockIndicator'");
    view = finder.findRequiredView(source, R.id.tv_scrib, "field 'tv_scrib'");
    target.tv_scrib = finder.castView(view, R.id.tv_scrib, "field 'tv_scrib'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
  }

  /**
   * Drops the view references so the target no longer holds views once they are discarded.
   */
  @Override public void reset(T target) {
    target.rl_top = null;
    target.mGestureContainer = null;
    target.text_forget_gesture = null;
    target.tv_input_pwd = null;
    target.mLockIndicator = null;
    target.tv_scrib = null;
    target.tv_month = null;
    target.tv_day = null;
  }
}
