/*
 * Connects the activity's view fields to views in its layout by id, and clears them again. The
 * constructor looks up each id in source, and findRequiredViewAsType fails, naming the field, if a
 * view is missing or of the wrong type. unbind may run only once for each binding.
 */
package com.sytetor.financing.mine.set.password.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.mine.set.password.gusterpwd.JiuGongView;

public class FingerGestureVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. After that it is null, which marks the binding as cleared.
   */
  private FingerGestureVerifyActivity target;

  public FingerGestureVerifyActivity_ViewBinding(FingerGestureVerifyActivity target, View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.text_forget_gesture = Utils.findRequiredViewAsType(source, R.id.text_forget_gesture, "field 'text_forget_gesture'", TextView.class);
    target.tv_input_pwd = Utils.findRequiredViewAsType(source, R.id.tv_input_pwd, "field 'tv_input_pwd'", TextView.class);
    target.tv_scrib = Utils.findRequiredViewAsType(source, R.id.tv_scrib, "field 'tv_scrib'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.text_finger = Utils.findRequiredViewAsType(source, R.id.text_finger, "field 'text_finger'", TextView.class);
    // v_finger is a plain View, so no type is checked.
    target.v_finger = Utils.findRequiredView(source, R.id.v_finger, "field 'v_finger'");
    target.jiugong_view_sample = Utils.findRequiredViewAsType(source, R.id.jiugong_view_sample, "field 'jiugong_view_sample'", JiuGongView.class);
    target.jiugong_view = Utils.findRequiredViewAsType(source, R.id.jiugong_view, "field 'jiugong_view'", JiuGongView.class);
  }

  @Override
  public void unbind() {
    FingerGestureVerifyActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.rl_top = null;
    target.text_forget_gesture = null;
    target.tv_input_pwd = null;
    target.tv_scrib = null;
    target.tv_month = null;
    target.tv_day = null;
    target.text_finger = null;
    target.v_finger = null;
    target.jiugong_view_sample = null;
    target.jiugong_view = null;
  }
}
