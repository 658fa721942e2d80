/*
 * Binds the trade-password screen's layout views to the activity's fields, and releases them
 * again. inject looks up each required view by resource id and casts it into the matching field of
 * the target. reset sets the same eight fields back to null, so the two methods must change
 * together whenever a field is added or removed.
 */
package com.sytetor.financing.main.account.password.setpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class SetTradePasswordActivity$$ViewInjector<T extends SetTradePasswordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the source, findRequiredView throws an exception that names
        // the field description. A layout that lacks any of these eight views therefore stops
        // injection instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.et_modify_password, "field 'modify_password'");
        target.modify_password = (EditText) finder.castView(view, R.id.et_modify_password, "field 'modify_password'");
        view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tv_modify_password'");
        target.tv_modify_password = (TextView) finder.castView(view, R.id.tv_modify_password, "field 'tv_modify_password'");
        view = finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm1, "field 'imgv_xgjymm_srjmm1'");
        target.imgv_xgjymm_srjmm1 = (ImageView) finder.castView(view, R.id.imgv_xgjymm_srjmm1, "field 'imgv_xgjymm_srjmm1'");
        view = finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm2, "field 'imgv_xgjymm_srjmm2'");
        target.imgv_xgjymm_srjmm2 = (ImageView) finder.castView(view, R.id.imgv_xgjymm_srjmm2, "field 'imgv_xgjymm_srjmm2'");
        view = finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm3, "field 'imgv_xgjymm_srjmm3'");
        target.imgv_xgjymm_srjmm3 = (ImageView) finder.castView(view, R.id.imgv_xgjymm_srjmm3, "field 'imgv_xgjymm_srjmm3'");
        view = finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm4, "field 'imgv_xgjymm_srjmm4'");
        target.imgv_xgjymm_srjmm4 = (ImageView) finder.castView(view, R.id.imgv_xgjymm_srjmm4, "field 'imgv_xgjymm_srjmm4'");
        view = finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm5, "field 'imgv_xgjymm_srjmm5'");
        target.imgv_xgjymm_srjmm5 = (ImageView) finder.castView(view, R.id.imgv_xgjymm_srjmm5, "field 'imgv_xgjymm_srjmm5'");
        view = finder.findRequiredView(source, R.id.imgv_xgjymm_srjmm6, "field 'imgv_xgjymm_srjmm6'");
        target.imgv_xgjymm_srjmm6 = (ImageView) finder.castView(view, R.id.imgv_xgjymm_srjmm6, "field 'imgv_xgjymm_srjmm6'");
    }

    @Override
    public void reset(T target) {
        // Clears each reference that inject assigned, so the target holds no views after reset;
        // every field set above has a matching line here.
        target.modify_password = null;
        target.tv_modify_password = null;
        target.imgv_xgjymm_srjmm1 = null;
        target.imgv_xgjymm_srjmm2 = null;
        target.imgv_xgjymm_srjmm3 = null;
        target.imgv_xgjymm_srjmm4 = null;
        target.imgv_xgjymm_srjmm5 = null;
        target.imgv_xgjymm_srjmm6 = null;
    }
}
