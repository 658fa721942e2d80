/*
 * Binds five view fields of InvestHuoDetailActivity to the views with matching IDs, and clears
 * them again. inject looks each ID up with findRequiredView, whose description string labels the
 * failure when a view is absent, then casts it to the field's type. reset nulls every bound field.
 */
package com.sytetor.financing.main.invest.investhuodetail;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InvestHuoDetailActivity$$ViewInjector<T extends InvestHuoDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_invest, "field 'tv_invest'");
        target.tv_invest = finder.castView(view, R.id.tv_invest, "field 'tv_invest'");
        view = finder.findRequiredView(source, R.id.view_center, "field 'view_center'");
        // view_center is declared as a plain View, so it is assigned without a cast.
        target.view_center = view;
        view = finder.findRequiredView(source, R.id.ll_share_invest, "field 'll_share_invest'");
        target.ll_share_invest = finder.castView(view, R.id.ll_share_invest, "field 'll_share_invest'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
        target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
        view = finder.findRequiredView(source, R.id.ll_out_rv, "field 'll_out_rv'");
        target.ll_out_rv = finder.castView(view, R.id.ll_out_rv, "field 'll_out_rv'");
    }

    @Override public void reset(T target) {
        target.tv_invest = null;
        target.view_center = null;
        target.ll_share_invest = null;
        target.ll_btn = null;
        target.ll_out_rv = null;
    }
}
