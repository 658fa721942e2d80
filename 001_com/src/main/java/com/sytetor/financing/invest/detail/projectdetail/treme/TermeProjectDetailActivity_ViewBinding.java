/*
 * Connects TermeProjectDetailActivity's four annotated view fields to views in its layout. The
 * constructor looks up each view by id and checks its type, failing with the named field when a
 * required view is missing. unbind clears the same fields and may be called once.
 */
package com.sytetor.financing.invest.detail.projectdetail.treme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class TermeProjectDetailActivity_ViewBinding implements Unbinder {
    private TermeProjectDetailActivity target;

    public TermeProjectDetailActivity_ViewBinding(TermeProjectDetailActivity target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv,"field 'rv'",RecyclerView.class);
        target.ll_out_rv = Utils.findRequiredViewAsType(source, R.id.ll_out_rv, "field 'll_out_rv'", LinearLayout.class);
        target.tv_invest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
        target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TermeProjectDetailActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.ll_out_rv = null;
        target.tv_invest = null;
        target.ll_btn = null;
    }
}
