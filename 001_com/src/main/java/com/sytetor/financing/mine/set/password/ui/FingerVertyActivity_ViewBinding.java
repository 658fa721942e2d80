/*
 * Butter Knife binding for FingerVertyActivity: the constructor looks up five views under the
 * given root and stores them in the activity's fields, and unbind clears them again.
 */
package com.sytetor.financing.mine.set.password.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.RoundImageView;

public class FingerVertyActivity_ViewBinding implements Unbinder {
  private FingerVertyActivity target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, so the
   * layout must contain all five views.
   */
  public FingerVertyActivity_ViewBinding(FingerVertyActivity target, View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.im_account_touxiang = Utils.findRequiredViewAsType(source, R.id.im_account_touxiang, "field 'im_account_touxiang'", RoundImageView.class);
    target.im_finger = Utils.findRequiredViewAsType(source, R.id.im_finger, "field 'im_finger'", RoundImageView.class);
    target.tv_finger = Utils.findRequiredViewAsType(source, R.id.tv_finger, "field 'tv_finger'", TextView.class);
    target.tv_phone_login = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tv_phone_login'", TextView.class);
  }

  /**
   * Works once only: a second call finds target null and throws. Nulling the fields lets the
   * activity drop its hold on the views.
   */
  @Override
  public void unbind() {
    FingerVertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.im_account_touxiang = null;
    target.im_finger = null;
    target.tv_finger = null;
    target.tv_phone_login = null;
  }
}
