/*
 * Binds the views of a MineFragment layout to the fragment's fields and releases them again. The
 * constructor searches the given source view once per field, by resource id and expected class,
 * and remembers the fragment in target; unbind later walks the same field list, setting each to
 * null, and clears target so the binding cannot be reused. The source view must already contain
 * every id listed, because each lookup is required, and unbind may run only once.
 */
package com.sytetor.financing.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.DragListView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is how unbind detects a repeated
   * call.
   */
  private MineFragment target;

  /**
   * Assigns views directly into target's fields, which must therefore be accessible from this
   * package. Any id missing from source, or a view of another class, makes the lookup throw with
   * the quoted field description in its message, leaving earlier fields already assigned and later
   * ones untouched.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    // Field and id names differ in style here: tvTitle is looked up under R.id.tv_title, so the
    // lookup depends on the id, not the field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.img_online = Utils.findRequiredViewAsType(source, R.id.img_online, "field 'img_online'", ImageView.class);
    // Requires the view under this id to be a MsgView from the FlycoTabLayout library or a
    // subclass.
    target.msg_view = Utils.findRequiredViewAsType(source, R.id.msg_view, "field 'msg_view'", MsgView.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", ImageView.class);
    target.ll_account_card = Utils.findRequiredViewAsType(source, R.id.ll_account_card, "field 'll_account_card'", LinearLayout.class);
    target.ll_account_trade_recorder = Utils.findRequiredViewAsType(source, R.id.ll_account_trade_recorder, "field 'll_account_trade_recorder'", LinearLayout.class);
    target.ll_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'll_bank_card'", LinearLayout.class);
    target.ll_invest_money = Utils.findRequiredViewAsType(source, R.id.ll_invest_money, "field 'll_invest_money'", LinearLayout.class);
    target.ll_bill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'll_bill'", LinearLayout.class);
    target.rel_risk_test = Utils.findRequiredViewAsType(source, R.id.rel_risk_test, "field 'rel_risk_test'", RelativeLayout.class);
    target.rel_help_center = Utils.findRequiredViewAsType(source, R.id.rel_help_center, "field 'rel_help_center'", RelativeLayout.class);
    // These two ids match their field names, unlike MineFragmentNew_ViewBinding, which finds the
    // same fields under R.id.tv_mine_recharge and R.id.tv_mine_withdraw.
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.rel_show_and_hide = Utils.findRequiredViewAsType(source, R.id.rel_show_and_hide, "field 'rel_show_and_hide'", RelativeLayout.class);
    target.img_show_and_hide_money = Utils.findRequiredViewAsType(source, R.id.img_show_and_hide_money, "field 'img_show_and_hide_money'", ImageView.class);
    target.im_account_touxiang = Utils.findRequiredViewAsType(source, R.id.im_account_touxiang, "field 'im_account_touxiang'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_account_yue = Utils.findRequiredViewAsType(source, R.id.tv_account_yue, "field 'tv_account_yue'", TextView.class);
    target.tv_account_invest_money = Utils.findRequiredViewAsType(source, R.id.tv_account_invest_money, "field 'tv_account_invest_money'", TextView.class);
    target.tv_account_earn = Utils.findRequiredViewAsType(source, R.id.tv_account_earn, "field 'tv_account_earn'", TextView.class);
    target.tv_mb_content = Utils.findRequiredViewAsType(source, R.id.tv_mb_content, "field 'tv_mb_content'", TextView.class);
    target.tv_account_total_earn = Utils.findRequiredViewAsType(source, R.id.tv_account_total_earn, "field 'tv_account_total_earn'", TextView.class);
    target.tv_account_total_earn_rate = Utils.findRequiredViewAsType(source, R.id.tv_account_total_earn_rate, "field 'tv_account_total_earn_rate'", TextView.class);
    target.tv_account_fenxian = Utils.findRequiredViewAsType(source, R.id.tv_account_fenxian, "field 'tv_account_fenxian'", TextView.class);
    // The layout must hold this app's own DragListView, from its common.widget package, under this
    // id, or the typed lookup fails.
    target.drag_view = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'drag_view'", DragListView.class);
    // The camelCase fields tvAccountActivity and relAccountActivity map to the snake_case ids
    // tv_account_activity and rel_account_activity.
    target.tvAccountActivity = Utils.findRequiredViewAsType(source, R.id.tv_account_activity, "field 'tvAccountActivity'", TextView.class);
    target.relAccountActivity = Utils.findRequiredViewAsType(source, R.id.rel_account_activity, "field 'relAccountActivity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so its fields can still be reached once the binding's own reference is
    // cleared.
    MineFragment target = this.target;
    // Catches a second unbind call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the fragment reachable.
    this.target = null;

    // Mirrors the constructor field for field, so the fragment stops referring to these views; any
    // field added above needs its own null here.
    target.rel_title = null;
    target.tvTitle = null;
    target.ll_top = null;
    target.ll_head = null;
    target.img_online = null;
    target.msg_view = null;
    target.img_set = null;
    target.ll_account_card = null;
    target.ll_account_trade_recorder = null;
    target.ll_bank_card = null;
    target.ll_invest_money = null;
    target.ll_bill = null;
    target.rel_risk_test = null;
    target.rel_help_center = null;
    target.tv_recharge = null;
    target.tv_withdraw = null;
    target.rel_show_and_hide = null;
    target.img_show_and_hide_money = null;
    target.im_account_touxiang = null;
    target.tv_account_name = null;
    target.tv_card_number = null;
    target.tv_account_yue = null;
    target.tv_account_invest_money = null;
    target.tv_account_earn = null;
    target.tv_mb_content = null;
    target.tv_account_total_earn = null;
    target.tv_account_total_earn_rate = null;
    target.tv_account_fenxian = null;
    target.drag_view = null;
    target.tvAccountActivity = null;
    target.relAccountActivity = null;
  }
}
