/*
 * Binds the twelve views of AccountDetailActivity's layout to its fields by id, and clears them
 * again. inject asks the ButterKnife finder for each required view in the source; it throws if an
 * id is missing from the inflated layout. Ten views are cast to the widget type of their field.
 * The two separator views are stored as plain View. reset nulls all twelve fields, so the activity
 * no longer refers to them after unbinding. ButterKnife.inject(this) calls inject right after
 * setContentView.
 */
package com.sytetor.financing.main.account.accountdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class AccountDetailActivity$$ViewInjector<T extends AccountDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * The quoted field name in each call only feeds the error message for a missing or mistyped
     * view. It should name the field that the following line assigns.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_exit_login, "field 'tv_exit_login'");
        target.tv_exit_login = finder.castView(view, R.id.tv_exit_login, "field 'tv_exit_login'");
        view = finder.findRequiredView(source, R.id.rel_account_name, "field 'rel_account_name'");
        target.rel_account_name = finder.castView(view, R.id.rel_account_name, "field 'rel_account_name'");
        view = finder.findRequiredView(source, R.id.rel_account_card, "field 'rel_account_card'");
        target.rel_account_card = finder.castView(view, R.id.rel_account_card, "field 'rel_account_card'");
        view = finder.findRequiredView(source, R.id.rel_account_phone, "field 'rel_account_phone'");
        target.rel_account_phone = finder.castView(view, R.id.rel_account_phone, "field 'rel_account_phone'");
        view = finder.findRequiredView(source, R.id.rel_image_head, "field 'rel_image_head'");
        target.rel_image_head = finder.castView(view, R.id.rel_image_head, "field 'rel_image_head'");
        view = finder.findRequiredView(source, R.id.ll_account_info, "field 'll_account_info'");
        target.ll_account_info = finder.castView(view, R.id.ll_account_info, "field 'll_account_info'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
        target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card'");
        target.tv_id_card = finder.castView(view, R.id.tv_id_card, "field 'tv_id_card'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
        target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
        // line_name and line_card are declared as View, so the found view is assigned without
        // castView. The activity only toggles their visibility.
        view = finder.findRequiredView(source, R.id.line_name, "field 'line_name'");
        target.line_name = view;
        view = finder.findRequiredView(source, R.id.line_card, "field 'line_card'");
        target.line_card = view;
    }

    /**
     * Mirrors inject field for field. A new binding must be added to both methods, or the
     * reference stays after unbinding.
     */
    @Override public void reset(T target) {
        target.tv_exit_login = null;
        target.rel_account_name = null;
        target.rel_account_card = null;
        target.rel_account_phone = null;
        target.rel_image_head = null;
        target.ll_account_info = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_id_card = null;
        target.tv_mobile = null;
        target.line_name = null;
        target.line_card = null;
    }
}
