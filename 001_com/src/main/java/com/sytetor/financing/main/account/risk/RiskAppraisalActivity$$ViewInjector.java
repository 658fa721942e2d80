/*
 * Binds the three views RiskAppraisalActivity uses to its fields by resource id, and clears them
 * again; ButterKnife.inject in that activity's onCreate runs inject.
 */
package com.sytetor.financing.main.account.risk;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;
import com.sytetor.smallelement.viewpager.RollCtrlViewPager;

public class RiskAppraisalActivity$$ViewInjector<T extends RiskAppraisalActivity>  implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is missing from the layout,
        // and castView reports a type mismatch the same way, so a layout change surfaces at inject
        // time.
        target.rc_viewpager = (RollCtrlViewPager)finder.castView((View) finder.findRequiredView(source, R.id.rc_viewpager, "field 'rc_viewpager'"), R.id.rc_viewpager, "field 'rc_viewpager'");
        target.tv_up_topic = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_up_topic, "field 'tv_up_topic'"), R.id.tv_up_topic, "field 'tv_up_topic'");
        target.tv_next_topic =(TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_next_topic, "field 'tv_next_topic'"),R.id.tv_next_topic,"field 'tv_next_topic'");
    }

    /**
     * Nulls the same three fields; keep it in step with inject when views are added.
     */
    @Override
    public void reset(T target) {
        target.rc_viewpager = null;
        target.tv_up_topic = null;
        target.tv_next_topic = null;
    }
}
