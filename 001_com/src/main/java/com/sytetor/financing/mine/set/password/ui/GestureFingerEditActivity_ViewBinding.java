/*
 * Butter Knife binding for GestureFingerEditActivity: the constructor finds the eleven annotated
 * views in the given root and assigns them to the activity's package-visible fields, and unbind
 * nulls them again.
 */
package com.sytetor.financing.mine.set.password.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.mine.set.password.gusterpwd.JiuGongView;

public class GestureFingerEditActivity_ViewBinding implements Unbinder {
  private GestureFingerEditActivity target;

  /**
   * Must run after the layout is inflated. A missing id or a type mismatch makes the lookup throw,
   * with the field name in the message.
   */
  public GestureFingerEditActivity_ViewBinding(GestureFingerEditActivity target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.text_setup_no = Utils.findRequiredViewAsType(source, R.id.text_setup_no, "field 'text_setup_no'", TextView.class);
    target.rel_scrb = Utils.findRequiredViewAsType(source, R.id.rel_scrb, "field 'rel_scrb'", RelativeLayout.class);
    target.tv_scrib = Utils.findRequiredViewAsType(source, R.id.tv_scrib, "field 'tv_scrib'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.text_finger = Utils.findRequiredViewAsType(source, R.id.text_finger, "field 'text_finger'", TextView.class);
    // v_finger is declared as a plain View, so it is fetched without a type check.
    target.v_finger = Utils.findRequiredView(source, R.id.v_finger, "field 'v_finger'");
    target.jiugong_view_sample = Utils.findRequiredViewAsType(source, R.id.jiugong_view_sample, "field 'jiugong_view_sample'", JiuGongView.class);
    target.jiugong_view = Utils.findRequiredViewAsType(source, R.id.jiugong_view, "field 'jiugong_view'", JiuGongView.class);
  }

  /**
   * Works once only: it clears target first, so a repeated call throws instead of doing nothing.
   * After this the activity must not touch these fields.
   */
  @Override
  public void unbind() {
    GestureFingerEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.mTextTip = null;
    target.text_setup_no = null;
    target.rel_scrb = null;
    target.tv_scrib = null;
    target.tv_month = null;
    target.tv_day = null;
    target.text_finger = null;
    target.v_finger = null;
    target.jiugong_view_sample = null;
    target.jiugong_view = null;
  }
}
