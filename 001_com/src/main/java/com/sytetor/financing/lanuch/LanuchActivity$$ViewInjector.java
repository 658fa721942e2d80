/*
 * Binds five views of a LanuchActivity from a layout source into the activity's fields by resource
 * id, and clears those fields again in reset. ButterKnife calls inject when the activity injects
 * itself, and each lookup goes through the Finder, so the same injector works for any source the
 * Finder understands.
 */
package com.sytetor.financing.lanuch;

import android.view.View;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class LanuchActivity$$ViewInjector<T extends LanuchActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent, so every
        // one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.ll_lanuch, "field 'll_lanuch'");
        target.ll_lanuch = finder.castView(view, R.id.ll_lanuch, "field 'll_lanuch'");
        view = finder.findRequiredView(source, R.id.gif_lanuch, "field 'gif_lanuch'");
        target.gif_lanuch = finder.castView(view, R.id.gif_lanuch, "field 'gif_lanuch'");
        view = finder.findRequiredView(source, R.id.tv_lanuch_des, "field 'tv_lanuch_des'");
        target.tv_lanuch_des = finder.castView(view, R.id.tv_lanuch_des, "field 'tv_lanuch_des'");
        view = finder.findRequiredView(source, R.id.iv_splash, "field 'iv_splash'");
        target.iv_splash = finder.castView(view, R.id.iv_splash, "field 'iv_splash'");
        view = finder.findRequiredView(source, R.id.tv_leave_splash, "field 'tv_leave_splash'");
        target.tv_leave_splash = finder.castView(view, R.id.tv_leave_splash, "field 'tv_leave_splash'");
    }

    /**
     * Drops the view references so the target no longer holds the views after unbinding.
     */
    @Override public void reset(T target) {
        target.ll_lanuch = null;
        target.gif_lanuch = null;
        target.tv_lanuch_des = null;
        target.iv_splash = null;
        target.tv_leave_splash = null;
    }
}
