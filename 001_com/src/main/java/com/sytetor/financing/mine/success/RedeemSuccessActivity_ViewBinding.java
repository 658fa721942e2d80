/*
 * Generated view binding that fills the four view fields of RedeemSuccessActivity from an inflated
 * layout and clears them again on unbind.
 */
package com.sytetor.financing.mine.success;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class RedeemSuccessActivity_ViewBinding implements Unbinder {
    private RedeemSuccessActivity target;

    /**
     * Each lookup is required: a missing id or a view of another type throws at construction, so
     * the layout must contain all four views with these types.
     */
    public RedeemSuccessActivity_ViewBinding(RedeemSuccessActivity target, View source) {
        this.target = target;

        target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tvRedeemDefine = Utils.findRequiredViewAsType(source, R.id.tv_redeem_define, "field 'tvRedeemDefine'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        RedeemSuccessActivity target = this.target;
        // unbind works once; the first call drops the target reference, so a second call throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_top = null;
        target.ll_back = null;
        target.tvRedeemDefine = null;
        target.tvDate = null;
    }
}
