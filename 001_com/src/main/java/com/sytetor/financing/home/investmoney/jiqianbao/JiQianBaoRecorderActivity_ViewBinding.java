/*
 * Connects the activity's swipe layout, list and redeem text to their views by id, then clears
 * them again. The constructor writes each field straight onto the target, and unbind sets them
 * back to null. Unbind works only once.
 */
package com.sytetor.financing.home.investmoney.jiqianbao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class JiQianBaoRecorderActivity_ViewBinding implements Unbinder {
    private JiQianBaoRecorderActivity target;

    public JiQianBaoRecorderActivity_ViewBinding(JiQianBaoRecorderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of the wrong type,
        // and the quoted field name goes into that error message.
        target.mSwipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshWidget'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tvJiqianbaoRedeem = Utils.findRequiredViewAsType(source, R.id.tv_jiqianbao_redeem, "field 'tvJiqianbaoRedeem'", TextView.class);
    }

    @Override
    public void unbind() {
        JiQianBaoRecorderActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;
        target.tvJiqianbaoRedeem = null;
    }
}
