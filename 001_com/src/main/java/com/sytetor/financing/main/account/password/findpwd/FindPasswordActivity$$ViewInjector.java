/*
 * Binds the seven required views of FindPasswordActivity by id during ButterKnife.inject and nulls
 * them all in reset. These are the two tap areas, the two photo ImageViews with their placeholder
 * layouts, and the submit TextView. Each lookup fails with the quoted field description if the
 * layout lacks that id, and castView casts the view to the field's declared type.
 */
package com.sytetor.financing.main.account.password.findpwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class FindPasswordActivity$$ViewInjector<T extends com.sytetor.financing.main.account.password.findpwd.FindPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ll_zhmm_paishe and ll_zhmm_shouchi are the tap areas that open the capture popup.
    // re_card/re_card_in and re_xiangji/re_xiangji_in are the photo previews and the placeholders
    // shown while no photo exists.
    view = finder.findRequiredView(source, R.id.ll_zhmm_paishe, "field 'll_zhmm_paishe'");
    target.ll_zhmm_paishe = finder.castView(view, R.id.ll_zhmm_paishe, "field 'll_zhmm_paishe'");
    view = finder.findRequiredView(source, R.id.re_card, "field 're_card'");
    target.re_card = finder.castView(view, R.id.re_card, "field 're_card'");
    view = finder.findRequiredView(source, R.id.re_xiangji, "field 're_xiangji'");
    target.re_xiangji = finder.castView(view, R.id.re_xiangji, "field 're_xiangji'");
    view = finder.findRequiredView(source, R.id.re_card_in, "field 're_card_in'");
    target.re_card_in = finder.castView(view, R.id.re_card_in, "field 're_card_in'");
    view = finder.findRequiredView(source, R.id.re_xiangji_in, "field 're_xiangji_in'");
    target.re_xiangji_in = finder.castView(view, R.id.re_xiangji_in, "field 're_xiangji_in'");
    view = finder.findRequiredView(source, R.id.ll_zhmm_shouchi, "field 'll_zhmm_shouchi'");
    target.ll_zhmm_shouchi = finder.castView(view, R.id.ll_zhmm_shouchi, "field 'll_zhmm_shouchi'");
    view = finder.findRequiredView(source, R.id.bt_find_password_commit, "field 'bt_find_password_commit'");
    target.bt_find_password_commit = finder.castView(view, R.id.bt_find_password_commit, "field 'bt_find_password_commit'");
  }

  /**
   * Dropping the references lets the activity's views be collected after ButterKnife.reset; none
   * of these fields may be used after this runs.
   */
  @Override public void reset(T target) {
    target.ll_zhmm_paishe = null;
    target.re_card = null;
    target.re_xiangji = null;
    target.re_card_in = null;
    target.re_xiangji_in = null;
    target.ll_zhmm_shouchi = null;
    target.bt_find_password_commit = null;
  }
}
