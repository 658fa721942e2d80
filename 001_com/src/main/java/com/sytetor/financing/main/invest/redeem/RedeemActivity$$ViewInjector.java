/*
 * Binds the screen's views to the RedeemActivity fields of the same names, and later clears them.
 * inject looks up each id in the given source, casts the view to the field's declared type and
 * stores it on the target. reset sets those same fourteen fields back to null. Both methods must
 * keep covering the same fields, and every id here must exist in the layout the source uses.
 */
package com.sytetor.financing.main.invest.redeem;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class RedeemActivity$$ViewInjector<T extends com.sytetor.financing.main.invest.redeem.RedeemActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is not found, so a
        // layout that lacks any of these views cannot be bound. The description string is used
        // only in that message.
        view = finder.findRequiredView(source, R.id.et_redeem_money, "field 'et_redeem_money'");
        target.et_redeem_money = finder.castView(view, R.id.et_redeem_money, "field 'et_redeem_money'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
        target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
        view = finder.findRequiredView(source, R.id.tv_redeem_totle, "field 'tv_redeem_totle'");
        target.tv_redeem_totle = finder.castView(view, R.id.tv_redeem_totle, "field 'tv_redeem_totle'");
        view = finder.findRequiredView(source, R.id.cb_redeem_all, "field 'cb_redeem_all'");
        target.cb_redeem_all = finder.castView(view, R.id.cb_redeem_all, "field 'cb_redeem_all'");
        // line_name and line_invest are plain View fields, so the found view is stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.line_name, "field 'line_name'");
        target.line_name = view;
        view = finder.findRequiredView(source, R.id.rel_account_invest, "field 'rel_account_invest'");
        target.rel_account_invest = finder.castView(view, R.id.rel_account_invest, "field 'rel_account_invest'");
        view = finder.findRequiredView(source, R.id.tv_redeem_invest, "field 'tv_redeem_invest'");
        target.tv_redeem_invest = finder.castView(view, R.id.tv_redeem_invest, "field 'tv_redeem_invest'");
        view = finder.findRequiredView(source, R.id.line_invest, "field 'line_invest'");
        target.line_invest = view;
        view = finder.findRequiredView(source, R.id.rel_redeem_earn, "field 'rel_redeem_earn'");
        target.rel_redeem_earn = finder.castView(view, R.id.rel_redeem_earn, "field 'rel_redeem_earn'");
        view = finder.findRequiredView(source, R.id.tv_redeem_earn, "field 'tv_redeem_earn'");
        target.tv_redeem_earn = finder.castView(view, R.id.tv_redeem_earn, "field 'tv_redeem_earn'");
        view = finder.findRequiredView(source, R.id.cb_redeem_earning, "field 'cb_redeem_earning'");
        target.cb_redeem_earning = finder.castView(view, R.id.cb_redeem_earning, "field 'cb_redeem_earning'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement'");
        target.tv_agreement = finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
        view = finder.findRequiredView(source, R.id.btn_redeem, "field 'btn_redeem'");
        target.btn_redeem = finder.castView(view, R.id.btn_redeem, "field 'btn_redeem'");
        view = finder.findRequiredView(source, R.id.line_popup, "field 'line_popup'");
        target.line_popup = finder.castView(view, R.id.line_popup, "field 'line_popup'");
    }

    /**
     * Clearing every field drops the target's references to the views. The fields stay unusable
     * until inject runs again.
     */
    @Override public void reset(T target) {
        target.et_redeem_money = null;
        target.tv_hint = null;
        target.tv_redeem_totle = null;
        target.cb_redeem_all = null;
        target.line_name = null;
        target.rel_account_invest = null;
        target.tv_redeem_invest = null;
        target.line_invest = null;
        target.rel_redeem_earn = null;
        target.tv_redeem_earn = null;
        target.cb_redeem_earning = null;
        target.tv_agreement = null;
        target.btn_redeem = null;
        target.line_popup = null;
    }
}
