/*
 * Binds the activity's RecyclerView field to the view with id rv in the given source and clears it
 * on unbind. The lookup requires that view to exist as a RecyclerView. A second unbind throws
 * IllegalStateException, because the target is set to null after the first.
 */
package com.sytetor.financing.home.investmoney.jiqianbao.yuyue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytetor.financing.R;

public class YuyueRecorderActivity_ViewBinding implements Unbinder {

    private YuyueRecorderActivity target;

    public YuyueRecorderActivity_ViewBinding(YuyueRecorderActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YuyueRecorderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;

        this.target = null;
    }

}
