/*
 * Butter Knife binding for the record screen: inject finds ll_invest_up in the source view and
 * assigns it to the activity, and reset sets it back to null.
 */
package com.sytetor.financing.main.invest.investrecorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InvestRecorderActivity$$ViewInjector<T extends com.sytetor.financing.main.invest.investrecorder.InvestRecorderActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the quoted field description if the layout has no view with
        // this id.
        target.ll_invest_up = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_invest_up,
                "field 'll_invest_up'"),
                R.id.ll_invest_up, "field 'll_invest_up'");

    }

    @Override
    public void reset(T target) {
        target.ll_invest_up = null;

    }
}
