/*
 * Binds three annotated views of ProjectDetailActivity by resource id and clears them again,
 * following the Butter Knife injector contract. inject finds each view in the source and casts it
 * to its field type. reset sets the fields back to null so the activity no longer holds its views.
 */
package com.sytetor.financing.main.invest.projectdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class ProjectDetailActivity$$ViewInjector<T extends ProjectDetailActivity> implements ButterKnife.Injector<T>{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, reporting the quoted field description, when the layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.ll_out_rv, "field \'ll_out_rv\'");
        target.ll_out_rv = (LinearLayout) finder.castView(view, R.id.ll_out_rv, "field \'ll_out_rv\'");
        view = finder.findRequiredView(source, R.id.tv_invest, "field \'tv_invest\'");
        target.tv_invest = (TextView) finder.castView(view, R.id.tv_invest, "field \'tv_invest\'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field \'ll_btn\'");
        target.ll_btn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field \'ll_btn\'");
    }

    @Override
    public void reset(T target) {
        target.ll_out_rv = null;
        target.tv_invest = null;
        target.ll_btn = null;
    }
}
