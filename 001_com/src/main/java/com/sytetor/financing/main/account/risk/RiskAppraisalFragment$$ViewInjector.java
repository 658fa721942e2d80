/*
 * Binds the topic text, the option list and the two position counters from the fragment's inflated
 * view to RiskAppraisalFragment's fields, and clears them on reset.
 */
package com.sytetor.financing.main.account.risk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class RiskAppraisalFragment$$ViewInjector<T extends RiskAppraisalFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // source is the view inflated in onCreateView and passed to ButterKnife.inject; a missing
        // id or a wrong view type fails here with the quoted field name.
        target.tv_topic_des = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_topic_des, "field 'tv_topic_des'"), R.id.tv_topic_des, "field 'tv_topic_des'");
        target.rv_select = (RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.rv_select, "field 'rv_select'"), R.id.rv_select, "field 'rv_select'");
        target.tv_current_position = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_current_position, "field 'tv_current_position'"), R.id.tv_current_position, "field 'tv_current_position'");
        target.tv_topic_numbers = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_topic_numbers, "field 'tv_topic_numbers'"), R.id.tv_topic_numbers, "field 'tv_topic_numbers'");
    }

    /**
     * Nulls the four bound fields so the fragment drops its references to its old view.
     */
    @Override
    public void reset(T target) {
        target.tv_topic_des = null;
        target.rv_select = null;
        target.tv_current_position = null;
        target.tv_topic_numbers = null;
    }
}
