/*
 * Binds AboutActivity's eight view fields to views looked up by id in a source view, and clears
 * them again on unbind. The constructor must run before those fields are used, and unbind works
 * only once because it clears the stored target.
 */
package com.sytetor.financing.mine.set.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name goes into that error.
    target.ll_version_update = Utils.findRequiredViewAsType(source, R.id.ll_version_update, "field 'll_version_update'", LinearLayout.class);
    target.rel_about_tel = Utils.findRequiredViewAsType(source, R.id.rel_about_tel, "field 'rel_about_tel'", RelativeLayout.class);
    target.rel_about_fuwu = Utils.findRequiredViewAsType(source, R.id.rel_about_fuwu, "field 'rel_about_fuwu'", RelativeLayout.class);
    target.rel_about_yinsi = Utils.findRequiredViewAsType(source, R.id.rel_about_yinsi, "field 'rel_about_yinsi'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_copyby = Utils.findRequiredViewAsType(source, R.id.tv_copyby, "field 'tv_copyby'", TextView.class);
    target.tv_update_tip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tv_update_tip'", TextView.class);
    target.tv_service_tel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tv_service_tel'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ll_version_update = null;
    target.rel_about_tel = null;
    target.rel_about_fuwu = null;
    target.rel_about_yinsi = null;
    target.tv_number = null;
    target.tv_copyby = null;
    target.tv_update_tip = null;
    target.tv_service_tel = null;
  }
}
