/*
 * Butter Knife binding for CommonEarnFragment. The constructor finds each annotated view in the
 * fragment's layout and stores it in the matching field. unbind nulls them all so the views can be
 * released, and a second unbind throws IllegalStateException. The binding targets the abstract
 * base class, so every earnings page that uses it needs a layout containing all of these ids.
 */
package com.sytetor.financing.home.earn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class CommonEarnFragment_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbinding; its null state is also the guard against unbinding
     * twice.
     */
    private CommonEarnFragment target;

    public CommonEarnFragment_ViewBinding(CommonEarnFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, and names the
        // field in the message.
        target.tv_yuqi_rate = Utils.findRequiredViewAsType(source, R.id.tv_yuqi_rate, "field 'tv_yuqi_rate'", TextView.class);
        target.tv_sisun_scrib = Utils.findRequiredViewAsType(source, R.id.tv_sisun_scrib, "field 'tv_sisun_scrib'", TextView.class);
        target.tv_earn_name = Utils.findRequiredViewAsType(source, R.id.tv_earn_name, "field 'tv_earn_name'", TextView.class);
        target.rel_earn_more = Utils.findRequiredViewAsType(source, R.id.rel_earn_more, "field 'rel_earn_more'", RelativeLayout.class);
        target.tv_recorder_more = Utils.findRequiredViewAsType(source, R.id.tv_recorder_more, "field 'tv_recorder_more'", TextView.class);
        target.img_next3 = Utils.findRequiredViewAsType(source, R.id.img_next3, "field 'img_next3'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // The red amount views get their text in showTotal, while their black partners get only a
        // colour in initTextColors.
        target.tv_earn_hqlc = Utils.findRequiredViewAsType(source, R.id.tv_earn_hqlc, "field 'tv_earn_hqlc'", TextView.class);
        target.tv_earn_hq = Utils.findRequiredViewAsType(source, R.id.tv_earn_hq, "field 'tv_earn_hq'", TextView.class);
        target.tv_earn_dqlc = Utils.findRequiredViewAsType(source, R.id.tv_earn_dqlc, "field 'tv_earn_dqlc'", TextView.class);
        target.tv_earn_dq = Utils.findRequiredViewAsType(source, R.id.tv_earn_dq, "field 'tv_earn_dq'", TextView.class);
        target.tv_earn_jt = Utils.findRequiredViewAsType(source, R.id.tv_earn_jt, "field 'tv_earn_jt'", TextView.class);
        target.tv_earn_jqt = Utils.findRequiredViewAsType(source, R.id.tv_earn_jqt, "field 'tv_earn_jqt'", TextView.class);
        target.tv_earn_st = Utils.findRequiredViewAsType(source, R.id.tv_earn_st, "field 'tv_earn_st'", TextView.class);
        target.tv_earn_san = Utils.findRequiredViewAsType(source, R.id.tv_earn_san, "field 'tv_earn_san'", TextView.class);
        target.tv_earn_dt = Utils.findRequiredViewAsType(source, R.id.tv_earn_dt, "field 'tv_earn_dt'", TextView.class);
        target.tv_earn_doing = Utils.findRequiredViewAsType(source, R.id.tv_earn_doing, "field 'tv_earn_doing'", TextView.class);
        // These three views form the free-income row that showTotal hides or shows together.
        target.linEarnHqlc = Utils.findRequiredViewAsType(source, R.id.lin_earn_hqlc, "field 'linEarnHqlc'", LinearLayout.class);
        target.relEarnHqlc = Utils.findRequiredViewAsType(source, R.id.rel_earn_hqlc, "field 'relEarnHqlc'", RelativeLayout.class);
        // viewEarnHqlc is a plain View, so no class check is made; the id only has to exist.
        target.viewEarnHqlc = Utils.findRequiredView(source, R.id.view_earn_hqlc, "field 'viewEarnHqlc'");
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be reset after the guard field is nulled.
        CommonEarnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind fails at the check above.
        this.target = null;

        // Every field set in the constructor is reset here, so a new binding must be added in both
        // places.
        target.tv_yuqi_rate = null;
        target.tv_sisun_scrib = null;
        target.tv_earn_name = null;
        target.rel_earn_more = null;
        target.tv_recorder_more = null;
        target.img_next3 = null;
        target.container = null;
        target.tv_earn_hqlc = null;
        target.tv_earn_hq = null;
        target.tv_earn_dqlc = null;
        target.tv_earn_dq = null;
        target.tv_earn_jt = null;
        target.tv_earn_jqt = null;
        target.tv_earn_st = null;
        target.tv_earn_san = null;
        target.tv_earn_dt = null;
        target.tv_earn_doing = null;
        target.linEarnHqlc = null;
        target.relEarnHqlc = null;
        target.viewEarnHqlc = null;
        target.ll_tab = null;
        target.ll_view = null;
    }
}
