/*
 * Binds EarnRecordActivity's swipe layout and list fields to the views with ids srl and rv inside
 * the given root, failing if either view is missing or has the wrong type, and clears both fields
 * again on unbind.
 */
package com.sytetor.financing.home.earn.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class EarnRecordActivity_ViewBinding implements Unbinder {
    private EarnRecordActivity target;

    public EarnRecordActivity_ViewBinding(EarnRecordActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EarnRecordActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
