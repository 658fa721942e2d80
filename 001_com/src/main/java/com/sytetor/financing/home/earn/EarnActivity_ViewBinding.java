/*
 * Butter Knife binding for EarnActivity. The constructor looks up each annotated view in the
 * inflated layout and stores it in the matching field. unbind clears those fields again, and it
 * can run only once.
 */
package com.sytetor.financing.home.earn;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;

public class EarnActivity_ViewBinding implements Unbinder {
    private EarnActivity target;

    public EarnActivity_ViewBinding(EarnActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another class, so the
        // layout and these fields must stay in sync.
        target.sTab = Utils.findRequiredViewAsType(source, R.id.slidingTabLayoutb, "field 'sTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.rel_back = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EarnActivity target = this.target;
        // The target is nulled on the first unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sTab = null;
        target.viewPager = null;
        target.rel_back = null;
        target.ll_top = null;
    }
}
