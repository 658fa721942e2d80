/*
 * Connects MsgActivity's two @BindView fields to views inside a source View and clears them again.
 * The constructor looks up R.id.srl and R.id.rv and casts them, and unbind nulls both fields and
 * may be called only once.
 */
package com.sytetor.financing.mine.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class MsgActivity_ViewBinding implements Unbinder {
    private MsgActivity target;

    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MsgActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;
    }
}
