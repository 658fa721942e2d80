/*
 * Binds the activity's SwipeRefreshLayout and RecyclerView fields to the views with ids srl and
 * rv, and clears both on unbind. Both views are required and must have those types. A second
 * unbind throws IllegalStateException, because the target is null after the first.
 */
package com.sytetor.financing.home.investmoney.newproduct;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class JqtRecorderActivity_ViewBinding implements Unbinder {

    private JqtRecorderActivity target;

    public JqtRecorderActivity_ViewBinding(JqtRecorderActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JqtRecorderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;

        this.target = null;
    }

}
