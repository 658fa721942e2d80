/*
 * Binds ExcptMoneyActivity's swipe-refresh and recycler view fields to the views with ids srl and
 * rv inside a source view, and clears them on unbind. Both views are required and must have the
 * expected types.
 */
package com.sytetor.financing.home.investmoney.tiyanjin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class ExcptMoneyActivity_ViewBinding implements Unbinder {
    private ExcptMoneyActivity target;

    public ExcptMoneyActivity_ViewBinding(ExcptMoneyActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a repeated unbind throw
        // IllegalStateException.
        ExcptMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;
    }
}
