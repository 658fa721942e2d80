/*
 * Binds eight views of AboutActivity's layout to its package-visible fields by id, and clears them
 * again. inject looks up each id with findRequiredView, which under ButterKnife's contract fails
 * when the view is absent. It then casts the view to the field's declared type. reset nulls the
 * same fields, so the activity keeps no view references after it runs.
 */
package com.sytetor.financing.main.found.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class AboutActivity$$ViewInjector<T extends com.sytetor.financing.main.found.about.AboutActivity> implements ButterKnife.Injector<T> {
    /**
     * source is the object searched for views. The description strings name the field in the error
     * raised when a lookup or a cast fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, and holds each found view only until it is cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.ll_version_update, "field 'll_version_update'");
        target.ll_version_update = (LinearLayout) finder.castView(view, R.id.ll_version_update, "field 'll_version_update'");
        view = finder.findRequiredView(source, R.id.rel_about_tel, "field 'rel_about_tel'");
        target.rel_about_tel = (RelativeLayout) finder.castView(view, R.id.rel_about_tel, "field 'rel_about_tel'");
        view = finder.findRequiredView(source, R.id.rel_about_fuwu, "field 'rel_about_fuwu'");
        target.rel_about_fuwu = (RelativeLayout) finder.castView(view, R.id.rel_about_fuwu, "field 'rel_about_fuwu'");
        view = finder.findRequiredView(source, R.id.rel_about_yinsi, "field 'rel_about_yinsi'");
        target.rel_about_yinsi = (RelativeLayout) finder.castView(view, R.id.rel_about_yinsi, "field 'rel_about_yinsi'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.tv_copyby, "field 'tv_copyby'");
        target.tv_copyby = (TextView) finder.castView(view, R.id.tv_copyby, "field 'tv_copyby'");
        view = finder.findRequiredView(source, R.id.tv_update_tip, "field 'tv_update_tip'");
        target.tv_update_tip = (TextView) finder.castView(view, R.id.tv_update_tip, "field 'tv_update_tip'");
        view = finder.findRequiredView(source, R.id.tv_service_tel, "field 'tv_service_tel'");
        target.tv_service_tel = (TextView) finder.castView(view, R.id.tv_service_tel, "field 'tv_service_tel'");
    }

    /**
     * Must null exactly the fields inject sets. A field added to one method but not the other
     * would either keep a stale view or never be cleared.
     */
    @Override public void reset(T target) {
        target.ll_version_update = null;
        target.rel_about_tel = null;
        target.rel_about_fuwu = null;
        target.rel_about_yinsi = null;
        target.tv_number = null;
        target.tv_copyby = null;
        target.tv_update_tip = null;
        target.tv_service_tel = null;
    }
}
