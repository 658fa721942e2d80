/*
 * Keeps a row of indicator images in step with the ViewPager's selected page and forwards every
 * callback to an optional extra listener. The selected page's image gets indicatorResIds[1] and
 * every other image gets indicatorResIds[0].
 */
package com.sytetor.smallelement.banner.listener;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

public class CBPageChangeListener implements ViewPager.OnPageChangeListener {

    private ViewPager.OnPageChangeListener listener;
    private ArrayList<ImageView> indicators;
    /**
     * Needs at least two entries: index 0 for idle dots, index 1 for the current one.
     */
    private int[] indicatorResIds;

    public CBPageChangeListener(ArrayList<ImageView> indicators, int[] indicatorResIds) {
        this.indicators = indicators;
        this.indicatorResIds = indicatorResIds;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // position must be a valid index into indicators. Example with three dots and position 1:
        // dot 1 gets the active image and dots 0 and 2 get the idle one.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(position).setImageResource(indicatorResIds[1]);
            if (position != i) {
                indicators.get(i).setImageResource(indicatorResIds[0]);
            }
        }

        // The extra listener runs after the indicators are updated.
        if (listener != null)
            listener.onPageSelected(position);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }
}
