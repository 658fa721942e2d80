/*
 * Binds the single ll_out_rv field of InviteRecorderActivity to its view by id, failing if that
 * view is missing or not a LinearLayout. reset sets the field back to null.
 */
package com.sytetor.financing.main.found.lottery.invite;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InviteRecorderActivity$$ViewInjector<T extends com.sytetor.financing.main.found.lottery.invite.InviteRecorderActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_out_rv, "field 'll_out_rv'");
        target.ll_out_rv = (LinearLayout) finder.castView(view, R.id.ll_out_rv, "field 'll_out_rv'");
    }

    @Override public void reset(T target) {
        target.ll_out_rv = null;
    }
}
