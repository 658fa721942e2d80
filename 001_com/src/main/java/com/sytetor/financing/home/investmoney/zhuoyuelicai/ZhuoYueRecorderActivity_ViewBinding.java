/*
 * Assigns the activity's swipe layout and list fields from views R.id.srl and R.id.rv in the given
 * source view, and sets them back to null on unbind.
 */
package com.sytetor.financing.home.investmoney.zhuoyuelicai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class ZhuoYueRecorderActivity_ViewBinding implements Unbinder {
    private ZhuoYueRecorderActivity target;

    public ZhuoYueRecorderActivity_ViewBinding(ZhuoYueRecorderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type.
        target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZhuoYueRecorderActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;
    }
}
