/*
 * Binds the detail activity's eight view fields to the views of its inflated layout through
 * ButterKnife's Finder, and sets each of them back to null in reset. inject has to run after the
 * layout is set, because every lookup searches the source for its id.
 */
package com.sytetor.financing.main.home.investingrecorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

/**
 * The injector is typed on the activity or any subclass of it, and it writes the fields directly,
 * so those fields must stay visible to this package.
 */
public class InvestingRecorderDetailActivity$$ViewInjector <T extends InvestingRecorderDetailActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout. castView then casts the found view to the field's type: a TextView for the first
        // six fields and a RelativeLayout for the last two.
        target.tv_invsting_project_scrib = finder.castView((View) (finder.findRequiredView(source, R.id.tv_invsting_project_scrib, "field 'tv_invsting_project_scrib'")), R.id.tv_invsting_project_scrib, "field 'tv_invsting_project_scrib'");
        target.tv_invsting_project_name = finder.castView((View) (finder.findRequiredView(source, R.id.tv_invsting_project_name, "field 'tv_invsting_project_name'")), R.id.tv_invsting_project_name, "field 'tv_invsting_project_name'");
        target.tv_invsting_project_order = finder.castView((View) (finder.findRequiredView(source, R.id.tv_invsting_project_order, "field 'tv_invsting_project_order'")), R.id.tv_invsting_project_order, "field 'tv_invsting_project_order'");
        target.tv_invsting_project_money = finder.castView((View) (finder.findRequiredView(source, R.id.tv_invsting_project_money, "field 'tv_invsting_project_money'")), R.id.tv_invsting_project_money, "field 'tv_invsting_project_money'");
        target.tv_invsting_project_week = finder.castView((View) (finder.findRequiredView(source, R.id.tv_invsting_project_week, "field 'tv_invsting_project_week'")), R.id.tv_invsting_project_week, "field 'tv_invsting_project_week'");
        target.tv_invsting_project_exprite = finder.castView((View) (finder.findRequiredView(source, R.id.tv_invsting_project_exprite, "field 'tv_invsting_project_exprite'")), R.id.tv_invsting_project_exprite, "field 'tv_invsting_project_exprite'");
        target.rel_look_contront = finder.castView((View) (finder.findRequiredView(source, R.id.rel_look_contront, "field 'rel_look_contront'")), R.id.rel_look_contront, "field 'rel_look_contront'");
        target.rel_relative_data = finder.castView((View) (finder.findRequiredView(source, R.id.rel_relative_data, "field 'rel_relative_data'")), R.id.rel_relative_data, "field 'rel_relative_data'");
    }
    
    @Override
    public void reset(T target) {
        // Clearing every field drops the activity's hold on its views; any code that reads these
        // fields after reset sees null.
        target.tv_invsting_project_scrib = (TextView) null;
        target.tv_invsting_project_name = (TextView) null;
        target.tv_invsting_project_order = (TextView) null;
        target.tv_invsting_project_money = (TextView) null;
        target.tv_invsting_project_week = (TextView) null;
        target.tv_invsting_project_exprite = (TextView) null;
        target.rel_look_contront = (RelativeLayout) null;
        target.rel_relative_data = (RelativeLayout) null;
    }
}
