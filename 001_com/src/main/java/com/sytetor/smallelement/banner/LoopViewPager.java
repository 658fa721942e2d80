package com.sytetor.smallelement.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of a ConvenientBanner. While looping, its adapter repeats the pages many times, so
 * paging on from the last page reaches the first one.
 */
public class LoopViewPager extends ViewPager {

    private boolean canLoop = true;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    /**
     * Keeps the page that is showing.
     */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        this.canLoop = canLoop;
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof ConvenientBanner.BannerPageAdapter) {
            ConvenientBanner.BannerPageAdapter bannerAdapter = (ConvenientBanner.BannerPageAdapter) adapter;
            int realPosition = bannerAdapter.toRealPosition(getCurrentItem());
            bannerAdapter.notifyDataSetChanged();
            setCurrentItem(bannerAdapter.toPagerPosition(realPosition), false);
        }
    }
}
