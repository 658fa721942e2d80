/*
 * Binds and releases the view fields of FoundFragment. The constructor looks up each of the 22 ids
 * in the inflated source view and assigns it to the matching field. It fails with an exception
 * when an id is missing or has another type. unbind drops the target and sets every field back to
 * null.
 */
package com.sytetor.financing.found;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.banner.ConvenientBanner;

public class FoundFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private FoundFragment target;

  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.ll_found_up = Utils.findRequiredViewAsType(source, R.id.ll_found_up, "field 'll_found_up'", LinearLayout.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    target.cb_lunbo = Utils.findRequiredViewAsType(source, R.id.cb_lunbo, "field 'cb_lunbo'", ConvenientBanner.class);
    target.ll_found_sign = Utils.findRequiredViewAsType(source, R.id.ll_found_sign, "field 'll_found_sign'", LinearLayout.class);
    target.ll_found_addcard = Utils.findRequiredViewAsType(source, R.id.ll_found_addcard, "field 'll_found_addcard'", LinearLayout.class);
    target.ll_found_choujiang = Utils.findRequiredViewAsType(source, R.id.ll_found_choujiang, "field 'll_found_choujiang'", LinearLayout.class);
    target.ll_found_calculate = Utils.findRequiredViewAsType(source, R.id.ll_found_calculate, "field 'll_found_calculate'", LinearLayout.class);
    target.ll_found_online = Utils.findRequiredViewAsType(source, R.id.ll_found_online, "field 'll_found_online'", LinearLayout.class);
    target.ll_found_about = Utils.findRequiredViewAsType(source, R.id.ll_found_about, "field 'll_found_about'", LinearLayout.class);
    target.tv_found_jiangli = Utils.findRequiredViewAsType(source, R.id.tv_found_jiangli, "field 'tv_found_jiangli'", TextView.class);
    target.tv_found_addcard = Utils.findRequiredViewAsType(source, R.id.tv_found_addcard, "field 'tv_found_addcard'", TextView.class);
    target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
    target.tv_lottery_text = Utils.findRequiredViewAsType(source, R.id.tv_lottery_text, "field 'tv_lottery_text'", TextView.class);
    target.tv_found_choujiang = Utils.findRequiredViewAsType(source, R.id.tv_found_choujiang, "field 'tv_found_choujiang'", TextView.class);
    target.tv_found_tel = Utils.findRequiredViewAsType(source, R.id.tv_found_tel, "field 'tv_found_tel'", TextView.class);
    target.tv_flag_say = Utils.findRequiredViewAsType(source, R.id.tv_flag_say, "field 'tv_flag_say'", TextView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rl_control'", RelativeLayout.class);
    // The danmaku_view id is bound to mDanmuView, the only field here whose name differs from its
    // id.
    target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmuView'", XCDanmuView.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", Button.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.rl_danmu = Utils.findRequiredViewAsType(source, R.id.rl_danmu, "field 'rl_danmu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FoundFragment target = this.target;
    // A second unbind fails here rather than nulling the fields of a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old views alive after its view is
    // gone. Any use of them before a new binding will throw NullPointerException.
    target.ll_found_up = null;
    target.fl_banner = null;
    target.cb_lunbo = null;
    target.ll_found_sign = null;
    target.ll_found_addcard = null;
    target.ll_found_choujiang = null;
    target.ll_found_calculate = null;
    target.ll_found_online = null;
    target.ll_found_about = null;
    target.tv_found_jiangli = null;
    target.tv_found_addcard = null;
    target.iv_lottery = null;
    target.tv_lottery_text = null;
    target.tv_found_choujiang = null;
    target.tv_found_tel = null;
    target.tv_flag_say = null;
    target.rl_control = null;
    target.mDanmuView = null;
    target.btn_switch = null;
    target.edit_text = null;
    target.send = null;
    target.rl_danmu = null;
  }
}
