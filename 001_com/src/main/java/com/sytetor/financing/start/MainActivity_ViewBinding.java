/*
 * Binds MainActivity's layout views into its fields. The constructor finds each view by id in the
 * source view and assigns it, and unbind clears the same fields.
 */
package com.sytetor.financing.start;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Butter Knife's findRequired helpers throw when an id is absent from the source view, naming
   * the field in the message.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", LinearLayout.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_invest = Utils.findRequiredViewAsType(source, R.id.rb_invest, "field 'rb_invest'", RadioButton.class);
    target.rb_found = Utils.findRequiredViewAsType(source, R.id.rb_found, "field 'rb_found'", RadioButton.class);
    target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Drops the target before clearing the fields, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.view_bottom = null;
    target.rg_tab = null;
    target.rb_home = null;
    target.rb_invest = null;
    target.rb_found = null;
    target.rb_mine = null;
  }
}
