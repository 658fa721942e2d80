package com.sytetor.financing.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the older trade-record screen (layout activity_account_traderecoder).
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
