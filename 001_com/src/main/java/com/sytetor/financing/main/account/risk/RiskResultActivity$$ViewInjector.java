/*
 * Binds the six views of the result screen to RiskResultActivity's fields: the text fields, the
 * type image and the two action buttons. It nulls them on reset.
 */
package com.sytetor.financing.main.account.risk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class RiskResultActivity$$ViewInjector<T extends RiskResultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup uses findRequiredView, so a layout lacking any of these ids fails at inject,
        // with the field name in the message.
        target.tv_ceping_type = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_ceping_type, "field 'tv_ceping_type'"), R.id.tv_ceping_type, "field 'tv_ceping_type'");
        target.tv_level = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'");
        target.tv_level_scrib = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_level_scrib, "field 'tv_level_scrib'"), R.id.tv_level_scrib, "field 'tv_level_scrib'");
        target.iv_risk_type_image = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.iv_risk_type_image, "field 'iv_risk_type_image'"), R.id.iv_risk_type_image, "field 'iv_risk_type_image'");
        // Both buttons are bound as TextView, so their layout views must be TextViews or
        // subclasses for castView to accept them.
        target.btn_ceping = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.btn_ceping, "field 'btn_ceping'"), R.id.btn_ceping, "field 'btn_ceping'");
        target.btn_ceping_retry = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.btn_ceping_retry, "field 'btn_ceping_retry'"), R.id.btn_ceping_retry, "field 'btn_ceping_retry'");
    }

    /**
     * Must clear the same six fields that inject sets.
     */
    @Override
    public void reset(T target)   {
        target.tv_ceping_type = null;
        target.tv_level = null;
        target.tv_level_scrib = null;
        target.iv_risk_type_image = null;
        target.btn_ceping = null;
        target.btn_ceping_retry = null;
    }
}
