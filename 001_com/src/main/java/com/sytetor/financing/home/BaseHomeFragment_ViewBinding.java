/*
 * Butter Knife binder for BaseHomeFragment. The constructor finds each @BindView field's view by
 * id in the given root and assigns it, and unbind clears the same fields again.
 * findRequiredViewAsType fails when an id is missing or the view has another type, and the quoted
 * "field '…'" text names the field in that failure. Each new @BindView field in the fragment needs
 * a matching assignment here and a matching null in unbind.
 */
package com.sytetor.financing.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.banner.ConvenientBanner;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  private BaseHomeFragment target;

  /**
   * source is the fragment's inflated root. All thirteen ids must be present in that layout, or
   * binding fails at the first missing one.
   */
  public BaseHomeFragment_ViewBinding(BaseHomeFragment target, View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.frag_notice = Utils.findRequiredViewAsType(source, R.id.frag_notice, "field 'frag_notice'", FrameLayout.class);
    target.cb_lunbo = Utils.findRequiredViewAsType(source, R.id.cb_lunbo, "field 'cb_lunbo'", ConvenientBanner.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.rl_home_earnings = Utils.findRequiredViewAsType(source, R.id.rl_home_earnings, "field 'rl_home_earnings'", RelativeLayout.class);
    target.rl_home_bill = Utils.findRequiredViewAsType(source, R.id.rl_home_bill, "field 'rl_home_bill'", RelativeLayout.class);
    target.tv_bill_tip = Utils.findRequiredViewAsType(source, R.id.tv_bill_tip, "field 'tv_bill_tip'", TextView.class);
    target.rl_home_appraisal = Utils.findRequiredViewAsType(source, R.id.rl_home_appraisal, "field 'rl_home_appraisal'", RelativeLayout.class);
    target.rl_home_reveal = Utils.findRequiredViewAsType(source, R.id.rl_home_reveal, "field 'rl_home_reveal'", RelativeLayout.class);
    target.iv_home_reveal = Utils.findRequiredViewAsType(source, R.id.iv_home_reveal, "field 'iv_home_reveal'", ImageView.class);
    target.iv_home_earnings = Utils.findRequiredViewAsType(source, R.id.iv_home_earnings, "field 'iv_home_earnings'", ImageView.class);
    target.iv_home_bill = Utils.findRequiredViewAsType(source, R.id.iv_home_bill, "field 'iv_home_bill'", ImageView.class);
    target.iv_home_appraisal = Utils.findRequiredViewAsType(source, R.id.iv_home_appraisal, "field 'iv_home_appraisal'", ImageView.class);
  }

  /**
   * One-shot release. A second call finds target already null and throws, and after the call the
   * fragment's view fields are null, so code touching them after the view is destroyed sees null.
   */
  @Override
  public void unbind() {
    BaseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.frag_notice = null;
    target.cb_lunbo = null;
    target.rvHome = null;
    target.rl_home_earnings = null;
    target.rl_home_bill = null;
    target.tv_bill_tip = null;
    target.rl_home_appraisal = null;
    target.rl_home_reveal = null;
    target.iv_home_reveal = null;
    target.iv_home_earnings = null;
    target.iv_home_bill = null;
    target.iv_home_appraisal = null;
  }
}
