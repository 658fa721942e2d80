/*
 * Generated view binding that assigns the sixteen view fields of SuccessActivity from an inflated
 * layout and sets them all back to null on unbind. The constructor must finish before any of those
 * fields are used. unbind may run only once per binding instance.
 */
package com.sytetor.financing.mine.success;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * Every view is looked up by id and checked against the field's type; a missing view or a type
   * mismatch throws here, naming the field in the message. So the layout has to provide all
   * sixteen ids with matching widget types, including containers such as rel_top, rel_time,
   * ll_redeem and ll_invest.
   */
  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_money_name = Utils.findRequiredViewAsType(source, R.id.tv_money_name, "field 'tv_money_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.rel_time = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'rel_time'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_earn_name = Utils.findRequiredViewAsType(source, R.id.tv_earn_name, "field 'tv_earn_name'", TextView.class);
    target.tv_earn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tv_earn'", TextView.class);
    target.ll_redeem = Utils.findRequiredViewAsType(source, R.id.ll_redeem, "field 'll_redeem'", LinearLayout.class);
    target.ll_invest = Utils.findRequiredViewAsType(source, R.id.ll_invest, "field 'll_invest'", LinearLayout.class);
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    // tv_look is bound after the other text views here, but binding order has no effect because
    // each lookup is independent.
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_invest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
  }

  /**
   * Clearing every field lets the activity drop its view references once it is torn down. The list
   * here must match the constructor field for field, or some views would stay referenced.
   */
  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the guard
    // above.
    this.target = null;

    target.rel_top = null;
    target.ll_back = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_date = null;
    target.tv_money_name = null;
    target.tv_money = null;
    target.rel_time = null;
    target.tv_time = null;
    target.tv_earn_name = null;
    target.tv_earn = null;
    target.ll_redeem = null;
    target.ll_invest = null;
    target.tv_redeem = null;
    target.tv_look = null;
    target.tv_invest = null;
  }
}
