/*
 * Connects each view field of SignActivity to its view in the layout, and clears those fields
 * again on unbind. The constructor looks up every field by its resource id under the given source
 * view. Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so a
 * layout change that drops or retypes one of these ids fails as soon as the screen is bound.
 * unbind may be called once only, because the second call finds target null and throws.
 */
package com.sytetor.financing.found.sign;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.numrunning.NumberRunningTextView;
import com.sytetor.financing.home.view.SlideVerticalLayout;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    /**
     * The field name in each description string appears in the error raised for a missing or
     * mistyped view.
     */
    public SignActivity_ViewBinding(SignActivity target, View source) {
        this.target = target;

        target.rel_info = Utils.findRequiredViewAsType(source, R.id.rel_info, "field 'rel_info'", RelativeLayout.class);
        target.ll_calendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'll_calendar'", LinearLayout.class);
        target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
        target.tv_sign_status_no = Utils.findRequiredViewAsType(source, R.id.tv_sign_status_no, "field 'tv_sign_status_no'", TextView.class);
        target.ll_sign_status = Utils.findRequiredViewAsType(source, R.id.ll_sign_status, "field 'll_sign_status'", LinearLayout.class);
        target.tv_sign_amount = Utils.findRequiredViewAsType(source, R.id.tv_sign_amount, "field 'tv_sign_amount'", NumberRunningTextView.class);
        target.tv_sign_days = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tv_sign_days'", NumberRunningTextView.class);
        target.card_tip = Utils.findRequiredViewAsType(source, R.id.card_tip, "field 'card_tip'", CardView.class);
        target.tv_sign_state = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tv_sign_state'", TextView.class);
        target.svl = Utils.findRequiredViewAsType(source, R.id.svl, "field 'svl'", SlideVerticalLayout.class);
        target.rel_show_sign_record = Utils.findRequiredViewAsType(source, R.id.rel_show_sign_record, "field 'rel_show_sign_record'", RelativeLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail at once instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is what the null checks in
        // SignActivity's posted runnable and onDestroy guard against.
        target.rel_info = null;
        target.ll_calendar = null;
        target.calendar_view = null;
        target.tv_sign_status_no = null;
        target.ll_sign_status = null;
        target.tv_sign_amount = null;
        target.tv_sign_days = null;
        target.card_tip = null;
        target.tv_sign_state = null;
        target.svl = null;
        target.rel_show_sign_record = null;
        target.iv_arrow = null;
        target.rv = null;
    }
}
