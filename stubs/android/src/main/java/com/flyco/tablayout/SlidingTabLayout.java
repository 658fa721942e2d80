// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry; setTabColors is the
// app's own addition): a scrollable row of title tabs bound to a ViewPager, one tab per page.
// Tapping a tab turns the pager to that page and tells the OnTabSelectListener; turning the pager
// moves the selection. The current tab's title takes its colour from setTabColors (by index) or
// the default. Reads no XML attributes.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final List<Integer> tabColors = new ArrayList<>();
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabs(position);
        }
    };
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener listener;
    private int textSelectColor = Color.parseColor("#FF0F8CD7");
    private int textUnselectColor = Color.parseColor("#FF666666");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per page, titled from the adapter's page titles. The adapter must be set first. */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = adapterOf(vp);
        CharSequence[] titles = new CharSequence[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        bind(vp, titles);
    }

    /** One tab per given title. The adapter must be set first. */
    public void setViewPager(ViewPager vp, String[] titles) {
        adapterOf(vp);
        bind(vp, titles);
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabs(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Title colour of each tab while it is the current one, by tab index. */
    public void setTabColors(List<Integer> colors) {
        tabColors.clear();
        tabColors.addAll(colors);
        updateTabs(currentTab);
    }

    private static PagerAdapter adapterOf(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter is null");
        }
        return vp.getAdapter();
    }

    private void bind(ViewPager vp, CharSequence[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        updateTabs(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs(viewPager.getCurrentItem());
    }

    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            int selectColor = i < tabColors.size() ? tabColors.get(i) : textSelectColor;
            tab.setTextColor(i == position ? selectColor : textUnselectColor);
        }
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }
}
