/*
 * Binds an InvestFragment's three view fields to its inflated layout and clears them again: inject
 * looks up each view by resource id, requiring it to be present, and casts it to the field's type;
 * reset sets the same three fields to null so the fragment no longer holds the views.
 */
package com.sytetor.financing.main.invest;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytetor.financing.R;

public class InvestFragment$$ViewInjector<T extends com.sytetor.financing.main.invest.InvestFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.top_view = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.top_view, "field 'top_view'"), R.id.top_view, "field 'top_view'");
        target.sTab = (SlidingTabLayout) finder.castView((View)finder.findRequiredView(source, R.id.slidingTabLayoutb, "field 'sTab'"), R.id.slidingTabLayoutb, "field 'sTab'");
        target.viewPager = (ViewPager) finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.top_view = null;
        target.sTab = null;
        target.viewPager = null;
    }
}
