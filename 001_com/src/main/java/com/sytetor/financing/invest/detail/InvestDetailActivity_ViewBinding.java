/*
 * Looks up the investment detail screen's views inside a given root view and stores them in the
 * activity's fields, then clears those fields again on demand. The constructor fills all 22 fields
 * in one pass, so the root must already contain every listed id with a matching view class. unbind
 * reverses exactly the same set of fields and may run only once; after it, the activity's view
 * fields are null and must not be touched.
 */
package com.sytetor.financing.invest.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.CircleProgressView;
import com.sytetor.financing.common.widget.ObservableScrollView;

public class InvestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private InvestDetailActivity target;

  /**
   * Must run after the activity's layout is inflated, since every id below is searched for in
   * source; the binding keeps a reference to the activity until unbind.
   */
  public InvestDetailActivity_ViewBinding(InvestDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the id is absent
    // from source or the view is not of the given class, so a layout change that drops or retypes
    // one of these views breaks the screen at bind time rather than later.
    target.rel_title_warp = Utils.findRequiredViewAsType(source, R.id.rel_title_warp, "field 'rel_title_warp'", RelativeLayout.class);
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ObservableScrollView.class);
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tvRateFloat = Utils.findRequiredViewAsType(source, R.id.tv_rate_float, "field 'tvRateFloat'", TextView.class);
    target.tvRateJia = Utils.findRequiredViewAsType(source, R.id.tv_rate_jia, "field 'tvRateJia'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_deadline_value = Utils.findRequiredViewAsType(source, R.id.tv_deadline_value, "field 'tv_deadline_value'", TextView.class);
    target.tv_invest_people = Utils.findRequiredViewAsType(source, R.id.tv_invest_people, "field 'tv_invest_people'", TextView.class);
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressView.class);
    target.rvInvestDetail = Utils.findRequiredViewAsType(source, R.id.rv_invest_detail, "field 'rvInvestDetail'", RecyclerView.class);
    target.rel_qixian = Utils.findRequiredViewAsType(source, R.id.rel_qixian, "field 'rel_qixian'", RelativeLayout.class);
    target.rl_counter = Utils.findRequiredViewAsType(source, R.id.rl_counter, "field 'rl_counter'", RelativeLayout.class);
    target.tv_counter_value = Utils.findRequiredViewAsType(source, R.id.tv_counter_value, "field 'tv_counter_value'", TextView.class);
    target.seek_counter = Utils.findRequiredViewAsType(source, R.id.seek_counter, "field 'seek_counter'", SeekBar.class);
    target.ll_bank_earn = Utils.findRequiredViewAsType(source, R.id.ll_bank_earn, "field 'll_bank_earn'", LinearLayout.class);
    target.tv_invest_limit = Utils.findRequiredViewAsType(source, R.id.tv_invest_limit, "field 'tv_invest_limit'", TextView.class);
    target.tv_earn_show = Utils.findRequiredViewAsType(source, R.id.tv_earn_show, "field 'tv_earn_show'", TextView.class);
    target.tv_bank_earn_show = Utils.findRequiredViewAsType(source, R.id.tv_bank_earn_show, "field 'tv_bank_earn_show'", TextView.class);
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    target.tv_invest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // repeated call hits the null check and throws instead of silently clearing twice.
    InvestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_title_warp = null;
    target.scv = null;
    target.rel_top = null;
    target.tv_rate = null;
    target.tvRateFloat = null;
    target.tvRateJia = null;
    target.tv_total_money = null;
    target.tv_deadline = null;
    target.tv_deadline_value = null;
    target.tv_invest_people = null;
    target.circle_progress = null;
    target.rvInvestDetail = null;
    target.rel_qixian = null;
    target.rl_counter = null;
    target.tv_counter_value = null;
    target.seek_counter = null;
    target.ll_bank_earn = null;
    target.tv_invest_limit = null;
    target.tv_earn_show = null;
    target.tv_bank_earn_show = null;
    target.tv_redeem = null;
    target.tv_invest = null;
  }
}
