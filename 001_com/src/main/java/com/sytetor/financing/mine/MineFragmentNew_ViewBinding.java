/*
 * Looks up views in an inflated layout by resource id and expected class, stores them in the
 * fields of a MineFragmentNew, and later clears those fields again. The constructor does every
 * lookup at once against the given source view and keeps the fragment in target; unbind uses that
 * reference to null each view field it set and to mark the binding as spent. The layout holding
 * these ids must exist before construction, and unbind succeeds only once per binding.
 */
package com.sytetor.financing.mine;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.sytetor.financing.R;

public class MineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind reads null as "already
   * cleared".
   */
  private MineFragmentNew target;

  /**
   * Writes each view straight into a field of target, so those fields must be reachable from this
   * package. If an id is absent from source, or its view is not of the requested class, the lookup
   * throws with the quoted field description in its message, and fields assigned before that point
   * stay set.
   */
  public MineFragmentNew_ViewBinding(MineFragmentNew target, View source) {
    this.target = target;

    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.img_online = Utils.findRequiredViewAsType(source, R.id.img_online, "field 'img_online'", ImageView.class);
    // The view under this id must be a MsgView from the FlycoTabLayout library or a subclass of
    // it, or the typed lookup fails.
    target.msg_view = Utils.findRequiredViewAsType(source, R.id.msg_view, "field 'msg_view'", MsgView.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", ImageView.class);
    target.ll_account_card = Utils.findRequiredViewAsType(source, R.id.ll_account_card, "field 'll_account_card'", LinearLayout.class);
    target.ll_account_trade_recorder = Utils.findRequiredViewAsType(source, R.id.ll_account_trade_recorder, "field 'll_account_trade_recorder'", LinearLayout.class);
    target.ll_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'll_bank_card'", LinearLayout.class);
    target.rel_mine_jiqianbao = Utils.findRequiredViewAsType(source, R.id.rel_mine_jiqianbao, "field 'rel_mine_jiqianbao'", RelativeLayout.class);
    target.layout_mine_no = Utils.findRequiredViewAsType(source, R.id.layout_mine_no, "field 'layout_mine_no'", ConstraintLayout.class);
    target.rel_mine_zhuoyue = Utils.findRequiredViewAsType(source, R.id.rel_mine_zhuoyue, "field 'rel_mine_zhuoyue'", RelativeLayout.class);
    target.rel_mine_new = Utils.findRequiredViewAsType(source, R.id.rel_mine_new, "field 'rel_mine_new'", RelativeLayout.class);
    target.rel_mine_santou = Utils.findRequiredViewAsType(source, R.id.rel_mine_santou, "field 'rel_mine_santou'", RelativeLayout.class);
    target.rel_mine_expre = Utils.findRequiredViewAsType(source, R.id.rel_mine_expre, "field 'rel_mine_expre'", RelativeLayout.class);
    // The field name and the id differ here: tv_recharge is found under R.id.tv_mine_recharge, and
    // tv_withdraw below under R.id.tv_mine_withdraw, so renaming either id means editing these
    // lines.
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_mine_withdraw, "field 'tv_withdraw'", TextView.class);
    target.rel_show_and_hide = Utils.findRequiredViewAsType(source, R.id.rel_show_and_hide, "field 'rel_show_and_hide'", RelativeLayout.class);
    target.img_show_and_hide_money = Utils.findRequiredViewAsType(source, R.id.img_show_and_hide_money, "field 'img_show_and_hide_money'", ImageView.class);
    target.im_account_touxiang = Utils.findRequiredViewAsType(source, R.id.im_account_touxiang, "field 'im_account_touxiang'", ImageView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_account_yue = Utils.findRequiredViewAsType(source, R.id.tv_account_yue, "field 'tv_account_yue'", TextView.class);
    target.tv_mine_jiqianbao = Utils.findRequiredViewAsType(source, R.id.tv_mine_jiqianbao, "field 'tv_mine_jiqianbao'", TextView.class);
    target.tv_mine_zhuoyue = Utils.findRequiredViewAsType(source, R.id.tv_mine_zhuoyue, "field 'tv_mine_zhuoyue'", TextView.class);
    target.tv_mine_new = Utils.findRequiredViewAsType(source, R.id.tv_mine_new, "field 'tv_mine_new'", TextView.class);
    target.tv_mine_santou = Utils.findRequiredViewAsType(source, R.id.tv_mine_santou, "field 'tv_mine_santou'", TextView.class);
    target.tv_mine_exper = Utils.findRequiredViewAsType(source, R.id.tv_mine_exper, "field 'tv_mine_exper'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps the fragment in a local so its fields can still be nulled after the binding drops its
    // own reference.
    MineFragmentNew target = this.target;
    // A second call finds null here and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding stops holding the fragment and is marked used.
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order, so the fragment no longer
    // holds these views; a field added to the constructor needs a matching line here.
    target.rel_title = null;
    target.img_online = null;
    target.msg_view = null;
    target.img_set = null;
    target.ll_account_card = null;
    target.ll_account_trade_recorder = null;
    target.ll_bank_card = null;
    target.rel_mine_jiqianbao = null;
    target.layout_mine_no = null;
    target.rel_mine_zhuoyue = null;
    target.rel_mine_new = null;
    target.rel_mine_santou = null;
    target.rel_mine_expre = null;
    target.tv_recharge = null;
    target.tv_withdraw = null;
    target.rel_show_and_hide = null;
    target.img_show_and_hide_money = null;
    target.im_account_touxiang = null;
    target.tv_account_name = null;
    target.tv_card_number = null;
    target.tv_account_yue = null;
    target.tv_mine_jiqianbao = null;
    target.tv_mine_zhuoyue = null;
    target.tv_mine_new = null;
    target.tv_mine_santou = null;
    target.tv_mine_exper = null;
  }
}
