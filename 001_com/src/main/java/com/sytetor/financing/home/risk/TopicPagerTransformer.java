/*
 * Page transformer that leaves every page's appearance unchanged and only logs each page with its
 * scroll position.
 */
package com.sytetor.financing.home.risk;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sytetor.core.log.PrintLog;

public class TopicPagerTransformer implements ViewPager.PageTransformer {

    private Context context;

    public TopicPagerTransformer(Context context) {
        this.context = context;
    }

    /**
     * In ViewPager, position is 0 for the centred page, and -1 or 1 for a page one full width to
     * the left or right.
     */
    @Override
    public void transformPage(View page, float position) {
        PrintLog.e("page=" + page.toString() + "---position=" + position);
    }
}
