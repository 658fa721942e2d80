/*
 * Serves a fixed list of prebuilt views to a ViewPager. instantiateItem attaches the view at that
 * position and returns the view itself as the page key, which isViewFromObject then compares by
 * identity. destroyItem detaches it again. A null list yields zero pages.
 */
package com.sytetor.financing.start.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class WelcomePagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public WelcomePagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views!= null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts at index 0 of the container; paging relies on the returned key, not on child
        // order.
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
