/*
 * Attaches the views of HomeLoginFragment's inflated layout to the fragment's fields and detaches
 * them again. The constructor first lets the base binding attach the fields inherited from
 * BaseHomeFragment, then looks up each of this class's views by id inside `source`. `unbind`
 * reverses the work: it nulls this class's fields, then calls the base `unbind`. Each instance can
 * be unbound only once, because the cleared `target` field marks it as spent.
 */
package com.sytetor.financing.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.ObservableScrollView;
import com.sytetor.financing.home.view.ItemWebView;
import com.sytetor.financing.home.view.SlideVerticalLayout;

public class HomeLoginFragment_ViewBinding extends BaseHomeFragment_ViewBinding {
  /**
   * Fragment whose fields are filled in; it stays set until `unbind`, and null afterwards is how a
   * repeated `unbind` is detected.
   */
  private HomeLoginFragment target;

  public HomeLoginFragment_ViewBinding(HomeLoginFragment target, View source) {
    // The base binding runs first, so the inherited fields are already set before the
    // fragment-specific lookups below.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from
    // `source` or the view is not of the requested class, so a layout missing any of these ids
    // cannot be bound at all.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_earnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'rl_earnings'", RelativeLayout.class);
    target.ll_experience_money = Utils.findRequiredViewAsType(source, R.id.ll_experience_money, "field 'll_experience_money'", LinearLayout.class);
    target.ll_com_earning = Utils.findRequiredViewAsType(source, R.id.ll_com_earning, "field 'll_com_earning'", LinearLayout.class);
    target.tv_earnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    target.tv_experience_money = Utils.findRequiredViewAsType(source, R.id.tv_experience_money, "field 'tv_experience_money'", TextView.class);
    target.tv_com_earning = Utils.findRequiredViewAsType(source, R.id.tv_com_earning, "field 'tv_com_earning'", TextView.class);
    target.rl_guide_1 = Utils.findRequiredViewAsType(source, R.id.rl_guide_1, "field 'rl_guide_1'", RelativeLayout.class);
    target.ll_about_jm = Utils.findRequiredViewAsType(source, R.id.ll_about_jm, "field 'll_about_jm'", LinearLayout.class);
    target.ll_new_task = Utils.findRequiredViewAsType(source, R.id.ll_new_task, "field 'll_new_task'", LinearLayout.class);
    target.rl_guide_2_sign = Utils.findRequiredViewAsType(source, R.id.rl_guide_2_sign, "field 'rl_guide_2_sign'", RelativeLayout.class);
    target.rl_guide_3_active = Utils.findRequiredViewAsType(source, R.id.rl_guide_3_active, "field 'rl_guide_3_active'", RelativeLayout.class);
    target.rel_home_remind = Utils.findRequiredViewAsType(source, R.id.rel_home_remind, "field 'rel_home_remind'", RelativeLayout.class);
    target.tv_home_remind = Utils.findRequiredViewAsType(source, R.id.tv_home_remind, "field 'tv_home_remind'", TextView.class);
    target.svl = Utils.findRequiredViewAsType(source, R.id.svl, "field 'svl'", SlideVerticalLayout.class);
    target.rl_web_wrapper = Utils.findRequiredViewAsType(source, R.id.rl_web_wrapper, "field 'rl_web_wrapper'", RelativeLayout.class);
    // The field name and the layout id differ here: `wv_detail` is looked up by `R.id.webView` and
    // must be an ItemWebView.
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv_detail'", ItemWebView.class);
    target.rel_account_office_fenxian = Utils.findRequiredViewAsType(source, R.id.rel_account_office_fenxian, "field 'rel_account_office_fenxian'", RelativeLayout.class);
    target.rel_xuanfu_text = Utils.findRequiredViewAsType(source, R.id.rel_xuanfu_text, "field 'rel_xuanfu_text'", TextView.class);
    target.rl_xuanfu = Utils.findRequiredViewAsType(source, R.id.rl_xuanfu, "field 'rl_xuanfu'", RelativeLayout.class);
    target.rl_risk_img = Utils.findRequiredViewAsType(source, R.id.rl_risk_img, "field 'rl_risk_img'", RelativeLayout.class);
    target.iv_risk_float = Utils.findRequiredViewAsType(source, R.id.iv_risk_float, "field 'iv_risk_float'", ImageView.class);
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ObservableScrollView.class);
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    // Also bound under a differently styled id: `ivHomeMsg` comes from `iv_home_msg`.
    target.ivHomeMsg = Utils.findRequiredViewAsType(source, R.id.iv_home_msg, "field 'ivHomeMsg'", ImageView.class);
    // Plain `findRequiredView` applies no type check, so any View under `view_home_msg` is
    // accepted, as long as the id exists.
    target.viewHomeMsg = Utils.findRequiredView(source, R.id.view_home_msg, "field 'viewHomeMsg'");
    target.tvComHint = Utils.findRequiredViewAsType(source, R.id.tv_com_hint, "field 'tvComHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second call sees null and throws instead of nulling fields twice.
    HomeLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to views of a layout that is being
    // torn down.
    target.tv_title = null;
    target.rl_earnings = null;
    target.ll_experience_money = null;
    target.ll_com_earning = null;
    target.tv_earnings = null;
    target.tv_experience_money = null;
    target.tv_com_earning = null;
    target.rl_guide_1 = null;
    target.ll_about_jm = null;
    target.ll_new_task = null;
    target.rl_guide_2_sign = null;
    target.rl_guide_3_active = null;
    target.rel_home_remind = null;
    target.tv_home_remind = null;
    target.svl = null;
    target.rl_web_wrapper = null;
    target.wv_detail = null;
    target.rel_account_office_fenxian = null;
    target.rel_xuanfu_text = null;
    target.rl_xuanfu = null;
    target.rl_risk_img = null;
    target.iv_risk_float = null;
    target.scv = null;
    target.rel_top = null;
    target.ivHomeMsg = null;
    target.viewHomeMsg = null;
    target.tvComHint = null;

    // The base fields are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
