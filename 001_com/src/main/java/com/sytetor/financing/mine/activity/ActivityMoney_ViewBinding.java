/*
 * Binds the four TextViews of the reward screen onto its fields from the given root view, and
 * clears them again on unbind.
 */
package com.sytetor.financing.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class ActivityMoney_ViewBinding implements Unbinder {
  private ActivityMoney target;

  public ActivityMoney_ViewBinding(ActivityMoney target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView. The
    // quoted string names the field in that error.
    target.tvActivityMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_money, "field 'tvActivityMoney'", TextView.class);
    target.tvActivityTotal = Utils.findRequiredViewAsType(source, R.id.tv_activity_total, "field 'tvActivityTotal'", TextView.class);
    target.tvActivitySubmit = Utils.findRequiredViewAsType(source, R.id.tv_activity_submit, "field 'tvActivitySubmit'", TextView.class);
    target.tvActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_activity_hint, "field 'tvActivityHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityMoney target = this.target;
    // A second unbind call throws, because the first call clears the target reference before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityMoney = null;
    target.tvActivityTotal = null;
    target.tvActivitySubmit = null;
    target.tvActivityHint = null;
  }
}
