/*
 * Attaches HomeToUnLoginFragment's five layout views to its fields after the base binding has
 * attached the inherited ones. `unbind` nulls them and then defers to the base `unbind`. A second
 * `unbind` throws, because the cleared `target` marks the binding as spent.
 */
package com.sytetor.financing.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class HomeToUnLoginFragment_ViewBinding extends BaseHomeFragment_ViewBinding {
  private HomeToUnLoginFragment target;

  public HomeToUnLoginFragment_ViewBinding(HomeToUnLoginFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from `source` or the view has the
    // wrong class.
    target.tv_top_unlogin_novice = Utils.findRequiredViewAsType(source, R.id.tv_top_unlogin_novice, "field 'tv_top_unlogin_novice'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_reg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tv_reg'", TextView.class);
    target.rl_new_user = Utils.findRequiredViewAsType(source, R.id.rl_new_user, "field 'rl_new_user'", RelativeLayout.class);
    target.tv_novice_content = Utils.findRequiredViewAsType(source, R.id.tv_novice_content, "field 'tv_novice_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing `target` before releasing the views makes any repeated call fail fast.
    HomeToUnLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_unlogin_novice = null;
    target.tv_login = null;
    target.tv_reg = null;
    target.rl_new_user = null;
    target.tv_novice_content = null;

    // The base class's fields are released after this class's fields, mirroring the constructor.
    super.unbind();
  }
}
