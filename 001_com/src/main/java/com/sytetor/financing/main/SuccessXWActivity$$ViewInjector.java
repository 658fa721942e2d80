/*
 * Binds the eight views of SuccessXWActivity's layout to its fields by id, and later clears them.
 * inject looks up each id in the source through the ButterKnife finder and casts the view to the
 * type of its field. findRequiredView throws when an id is absent. reset nulls every field so the
 * activity stops holding its views. ButterKnife.inject(this) in the activity's onCreate drives
 * inject, so the layout must already be set at that point.
 */
package com.sytetor.financing.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SuccessXWActivity$$ViewInjector<T extends SuccessXWActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines looks up one id and then casts it. The quoted field name is only used in
     * the error message when the view is missing or has the wrong type, so it should match the
     * field it fills.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
        target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
        view = finder.findRequiredView(source, R.id.tv_invest_name, "field 'tv_invest_name'");
        target.tv_invest_name = finder.castView(view, R.id.tv_invest_name, "field 'tv_invest_name'");
        view = finder.findRequiredView(source, R.id.tv_invest_money_name, "field 'tv_invest_money_name'");
        target.tv_invest_money_name = finder.castView(view, R.id.tv_invest_money_name, "field 'tv_invest_money_name'");
        view = finder.findRequiredView(source, R.id.tv_invest_money, "field 'tv_invest_money'");
        target.tv_invest_money = finder.castView(view, R.id.tv_invest_money, "field 'tv_invest_money'");
        view = finder.findRequiredView(source, R.id.tv_invest_earn_name, "field 'tv_invest_earn_name'");
        target.tv_invest_earn_name = finder.castView(view, R.id.tv_invest_earn_name, "field 'tv_invest_earn_name'");
        view = finder.findRequiredView(source, R.id.tv_invest_earn, "field 'tv_invest_earn'");
        target.tv_invest_earn = finder.castView(view, R.id.tv_invest_earn, "field 'tv_invest_earn'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
        target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
        view = finder.findRequiredView(source, R.id.btn_recorder, "field 'btn_recorder'");
        target.btn_recorder = finder.castView(view, R.id.btn_recorder, "field 'btn_recorder'");
    }

    /**
     * Nulls the same eight fields that inject assigns. A view added to the activity needs a line
     * in both methods, or its reference outlives the binding.
     */
    @Override public void reset(T target) {
        target.tv_type_name = null;
        target.tv_invest_name = null;
        target.tv_invest_money_name = null;
        target.tv_invest_money = null;
        target.tv_invest_earn_name = null;
        target.tv_invest_earn = null;
        target.btn_ok = null;
        target.btn_recorder = null;
    }
}
