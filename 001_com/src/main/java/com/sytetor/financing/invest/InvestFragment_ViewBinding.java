/*
 * Binds the swipe-refresh layout and the RecyclerView of an InvestFragment view into its srl and
 * rv fields, and nulls them on unbind. unbind clears its target reference first, so a second call
 * throws IllegalStateException.
 */
package com.sytetor.financing.invest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class InvestFragment_ViewBinding implements Unbinder {
    private InvestFragment target;

    /**
     * Both views must exist in the given root with the stated types, or binding fails here.
     */
    public InvestFragment_ViewBinding(InvestFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InvestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
    }
}
