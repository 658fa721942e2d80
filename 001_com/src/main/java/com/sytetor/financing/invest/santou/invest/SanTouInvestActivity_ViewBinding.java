/*
 * Binds the views of SanTouInvestActivity in the Butter Knife style. The constructor looks up each
 * of nine views in the source view by id and stores it in the activity's fields, and unbind sets
 * those fields back to null. findRequiredViewAsType receives a field description to use in its
 * error when a view is missing or has another type. unbind works once; a second call throws
 * IllegalStateException because the activity reference is already gone.
 */
package com.sytetor.financing.invest.santou.invest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.smallelement.SwitchButton;

public class SanTouInvestActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind and serves as the marker that bindings still
     * exist.
     */
    private SanTouInvestActivity activity;

    public SanTouInvestActivity_ViewBinding(SanTouInvestActivity activity, View source) {
        this.activity = activity;

        // Each class given here must match the view with that id in the layout, or the lookup
        // fails while the screen is being bound.
        activity.tvInvestRedeemRate = Utils.findRequiredViewAsType(source, R.id.tv_invest_redeem_rate, "field 'tvInvestRedeemRate'", TextView.class);
        activity.tvInvestRedeemFloat = Utils.findRequiredViewAsType(source, R.id.tv_invest_redeem_float, "field 'tvInvestRedeemFloat'", TextView.class);
        activity.tvInvestRedeemMoney = Utils.findRequiredViewAsType(source, R.id.tv_invest_redeem_money, "field 'tvInvestRedeemMoney'", TextView.class);
        activity.tvInvestRedeemDay = Utils.findRequiredViewAsType(source, R.id.tv_invest_redeem_day, "field 'tvInvestRedeemDay'", TextView.class);
        activity.tvInvestRedeemProfit = Utils.findRequiredViewAsType(source, R.id.tv_invest_redeem_profit, "field 'tvInvestRedeemProfit'", TextView.class);
        activity.linInvestRedeemClaim = Utils.findRequiredViewAsType(source, R.id.lin_invest_redeem_claim, "field 'linInvestRedeemClaim'", LinearLayout.class);
        activity.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        activity.selectAgreement = Utils.findRequiredViewAsType(source, R.id.select_agreement, "field 'selectAgreement'", SwitchButton.class);
        activity.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        SanTouInvestActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call fails the check
        // above.
        activity = null;

        target.tvInvestRedeemRate = null;
        target.tvInvestRedeemFloat = null;
        target.tvInvestRedeemMoney = null;
        target.tvInvestRedeemDay = null;
        target.tvInvestRedeemProfit = null;
        target.linInvestRedeemClaim = null;
        target.tvAgreement = null;
        target.selectAgreement = null;
        target.tvSubmit = null;
    }
}
