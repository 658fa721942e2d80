/*
 * Builds a paged banner from a LoopViewPager that fills the layout, with a horizontal row of
 * indicator images pinned bottom centre above it. setPages creates a BannerPageAdapter over the
 * data list and holder creator, and the adapter maps between pager positions and data indices in
 * both directions. Page changes are passed on as data indices to a CBPageChangeListener, which
 * updateIndicators rebuilds whenever the data or the indicator drawables change. setPageIndicator
 * may come before or after setPages, since both call updateIndicators. Automatic turning is a task
 * that reposts itself while the turning flag is set, and touches and window attach or detach pause
 * or reschedule it.
 */
package com.sytetor.smallelement.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sytetor.smallelement.banner.holder.CBViewHolderCreator;
import com.sytetor.smallelement.banner.holder.Holder;
import com.sytetor.smallelement.banner.listener.CBPageChangeListener;
import com.sytetor.smallelement.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged banner: one page per data item, made by the holders of a CBViewHolderCreator, with a row
 * of page indicators at the bottom and optional automatic turning.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final LoopViewPager viewPager;
    private final LinearLayout indicatorGroup;
    /**
     * One image per data item, in data order; the same list is handed to the CBPageChangeListener,
     * which swaps their drawables.
     */
    private final ArrayList<ImageView> indicators = new ArrayList<>();
    private int[] indicatorResIds;
    /**
     * Null whenever no indicators are shown, so page changes are then not passed on.
     */
    private CBPageChangeListener pageChangeListener;

    private CBViewHolderCreator holderCreator;
    /**
     * Never null, because setPages and setData replace null with an empty list. The list is kept
     * as given, and the adapter reads it live.
     */
    private List<T> data = new ArrayList<>();
    private BannerPageAdapter pageAdapter;
    private OnItemClickListener onItemClickListener;

    private boolean turning;
    private long turningTime;

    /**
     * Moves on one page with a smooth scroll and posts itself again. It stops reposting when
     * turning is false or the adapter is empty, and then waits for startTurning, a finger lift or
     * a reattach.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (turning && adapter != null && adapter.getCount() > 0) {
                // The modulo wraps at the end: with 3 items and looping, the count is 900, so page
                // 899 goes to 0; without looping, page 2 of 3 goes to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
                postDelayed(turnTask, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new LoopViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        // Added after the pager, so the indicators are drawn on top of the pages.
        addView(indicatorGroup, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are turned into data indices first: with 3 items, position 452
                // is 452 % 3 = 2.
                if (pageChangeListener != null && pageAdapter != null && pageAdapter.getRealCount() > 0) {
                    pageChangeListener.onPageSelected(pageAdapter.toRealPosition(position));
                }
            }
        });
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorGroup.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            lp.addRule(CENTER_HORIZONTAL);
        }
        indicatorGroup.setLayoutParams(lp);
        return this;
    }

    /**
     * @param indicatorResIds drawables of an unselected and of the selected indicator
     */
    public ConvenientBanner setPageIndicator(int[] indicatorResIds) {
        this.indicatorResIds = indicatorResIds;
        updateIndicators();
        return this;
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data == null ? new ArrayList<T>() : data;
        // Each call makes a new adapter, so pages from the previous one are dropped.
        pageAdapter = new BannerPageAdapter();
        viewPager.setAdapter(pageAdapter);
        // Starts at data index 0. While looping that is the middle block: with 3 items, 3 * 150 +
        // 0 = 450, leaving 450 pages on either side.
        viewPager.setCurrentItem(pageAdapter.toPagerPosition(0), false);
        // Runs after setCurrentItem, so the selected indicator matches the new current page.
        updateIndicators();
        return this;
    }

    /**
     * Shows new data with the holders given to setPages.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (pageAdapter != null) {
            // POSITION_NONE in getItemPosition makes the pager rebuild every page after this call.
            pageAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(pageAdapter.toPagerPosition(0), false);
        }
        // Before setPages only the stored data and the indicators change; pages appear only once
        // setPages has run.
        updateIndicators();
    }

    /**
     * Receives the data index of a tapped page.
     */
    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public LoopViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Turning needs a looping pager with more than one page.
     */
    public boolean canTurn() {
        return viewPager.isCanLoop() && data.size() > 1;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * Moves on one page every turningTime milliseconds until stopTurning.
     */
    public ConvenientBanner startTurning(long turningTime) {
        // Removes any pending turn first, so repeated calls never stack posts.
        stopTurning();
        this.turning = true;
        this.turningTime = turningTime;
        // The first turn comes one full turningTime after the call.
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /**
     * Shows the page of the given data index.
     */
    public void setcurrentitem(int index) {
        if (pageAdapter != null) {
            // Does nothing before setPages. While looping it jumps back to the middle block,
            // without animation.
            viewPager.setCurrentItem(pageAdapter.toPagerPosition(index), false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Turning pauses while a finger is down.
        if (turning) {
            int action = ev.getAction();
            // Finger down drops the pending turn. Up or cancel reposts it, so the next turn comes
            // turningTime after release.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(turnTask);
                postDelayed(turnTask, turningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is dropped. The turning flag stays set, so onAttachedToWindow can
        // resume.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    private void updateIndicators() {
        indicatorGroup.removeAllViews();
        indicators.clear();
        // Cleared first, so if no indicators are built below, page changes touch none of the
        // removed views.
        pageChangeListener = null;
        // Needs at least two drawables: [0] for unselected and [1] for selected.
        if (indicatorResIds == null || indicatorResIds.length < 2 || data.isEmpty()) {
            return;
        }
        // Before setPages there is no adapter, so the first indicator is marked.
        int selected = pageAdapter == null ? 0 : pageAdapter.toRealPosition(viewPager.getCurrentItem());
        for (int i = 0; i < data.size(); i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setPadding(dp(4), 0, dp(4), 0);
            indicator.setImageResource(i == selected ? indicatorResIds[1] : indicatorResIds[0]);
            indicatorGroup.addView(indicator);
            indicators.add(indicator);
        }
        pageChangeListener = new CBPageChangeListener(indicators, indicatorResIds);
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 4 dp at density 2.625 is 10.5 + 0.5, which gives
        // 11 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * While looping, the pages repeat LOOP_TIMES times and start in the middle.
     */
    class BannerPageAdapter extends PagerAdapter {

        private static final int LOOP_TIMES = 300;

        int getRealCount() {
            return data.size();
        }

        int toRealPosition(int position) {
            int realCount = getRealCount();
            // Covers both modes: without looping, positions are already below realCount, so the
            // modulo leaves them unchanged.
            return realCount == 0 ? 0 : position % realCount;
        }

        int toPagerPosition(int realPosition) {
            int realCount = getRealCount();
            if (realCount == 0) {
                return 0;
            }
            // With 4 items, data index 2 maps to 4 * 150 + 2 = 602 while looping, and to 2
            // otherwise.
            return viewPager.isCanLoop() ? realCount * (LOOP_TIMES / 2) + realPosition : realPosition;
        }

        @Override
        public int getCount() {
            return viewPager.isCanLoop() ? getRealCount() * LOOP_TIMES : getRealCount();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            // A new holder and view are made for every page the pager creates. Nothing is reused.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.updateUI(getContext(), realPosition, data.get(realPosition));
            // The click listener captures realPosition, so a tap reports the data index and not
            // the pager position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            // The view must be added here and returned as the key, which isViewFromObject matches
            // by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are made again after a data change.
            return POSITION_NONE;
        }
    }
}
