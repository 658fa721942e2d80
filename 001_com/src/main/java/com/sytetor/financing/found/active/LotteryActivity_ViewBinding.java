/*
 * Connects LotteryActivity's view fields to the views of its layout and later releases them,
 * through ButterKnife's Unbinder contract. The constructor finds each of the thirteen views by
 * resource id inside source and assigns it to the matching field on target. unbind clears the same
 * fields and may succeed only once per binding.
 */
package com.sytetor.financing.found.active;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class LotteryActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the fields. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private LotteryActivity target;

    /**
     * Every lookup is required. If an id is missing from source, or the view is not of the stated
     * class, the lookup throws. The quoted field name in the message shows which binding failed.
     */
    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_red_packet_money = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_money, "field 'tv_red_packet_money'", TextView.class);
        target.tv_my_award = Utils.findRequiredViewAsType(source, R.id.tv_my_award, "field 'tv_my_award'", TextView.class);
        target.ll_face = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'll_face'", LinearLayout.class);
        target.ll_share_circles = Utils.findRequiredViewAsType(source, R.id.ll_share_circles, "field 'll_share_circles'", LinearLayout.class);
        target.ll_share_friend = Utils.findRequiredViewAsType(source, R.id.ll_share_friend, "field 'll_share_friend'", LinearLayout.class);
        target.tv_look_rule = Utils.findRequiredViewAsType(source, R.id.tv_look_rule, "field 'tv_look_rule'", TextView.class);
        target.tv_has_award = Utils.findRequiredViewAsType(source, R.id.tv_has_award, "field 'tv_has_award'", TextView.class);
        target.tv_has_invite_peoples = Utils.findRequiredViewAsType(source, R.id.tv_has_invite_peoples, "field 'tv_has_invite_peoples'", TextView.class);
        target.tv_over_invest_peoples = Utils.findRequiredViewAsType(source, R.id.tv_over_invest_peoples, "field 'tv_over_invest_peoples'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that this.target can be cleared before the
        // fields are nulled. A repeated call then finds null and throws.
        LotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field removes the activity's references to the views, so they are not kept
        // past unbind.
        target.srl = null;
        target.rv = null;
        target.tv_title = null;
        target.tv_red_packet_money = null;
        target.tv_my_award = null;
        target.ll_face = null;
        target.ll_share_circles = null;
        target.ll_share_friend = null;
        target.tv_look_rule = null;
        target.tv_has_award = null;
        target.tv_has_invite_peoples = null;
        target.tv_over_invest_peoples = null;
        target.ll_content = null;
    }
}
