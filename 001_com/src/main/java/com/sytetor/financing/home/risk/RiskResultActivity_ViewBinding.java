/*
 * Connects the six RiskResultActivity view fields to their ids under the given root: the type
 * text, the header layout, the description, the detail, the retake button and the suggestion text.
 * Each lookup fails immediately if its view is absent or has the wrong type. unbind nulls the same
 * six fields.
 */
package com.sytetor.financing.home.risk;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RiskResultActivity_ViewBinding implements Unbinder {
  private RiskResultActivity target;

  public RiskResultActivity_ViewBinding(RiskResultActivity target, View source) {
    this.target = target;

    target.tv_risk_type = Utils.findRequiredViewAsType(source, R.id.tv_risk_type, "field 'tv_risk_type'", TextView.class);
    target.rl_ms = Utils.findRequiredViewAsType(source, R.id.rl_ms, "field 'rl_ms'", RelativeLayout.class);
    target.tv_risk_des = Utils.findRequiredViewAsType(source, R.id.tv_risk_des, "field 'tv_risk_des'", TextView.class);
    target.tv_risk_des_detail = Utils.findRequiredViewAsType(source, R.id.tv_risk_des_detail, "field 'tv_risk_des_detail'", TextView.class);
    target.tv_re_risk = Utils.findRequiredViewAsType(source, R.id.tv_re_risk, "field 'tv_re_risk'", TextView.class);
    target.tvRiskDesSugg = Utils.findRequiredViewAsType(source, R.id.tv_risk_des_sugg, "field 'tvRiskDesSugg'", TextView.class);
  }

  /**
   * The stored target is cleared first, so calling this a second time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    RiskResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_risk_type = null;
    target.rl_ms = null;
    target.tv_risk_des = null;
    target.tv_risk_des_detail = null;
    target.tv_re_risk = null;
    target.tvRiskDesSugg = null;
  }
}
