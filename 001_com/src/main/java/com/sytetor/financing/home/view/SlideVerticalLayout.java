/*
 * Lays every child out at full size, one below the other, and shows a panel by scrolling itself:
 * scrollY 0 is OPEN (first child) and scrollY equal to the height is CLOSE (second child). Touch
 * handling takes over a vertical drag once it passes touchSlop and the shown panel, including any
 * visible descendant, cannot scroll further that way. The drag moves scrollY with the finger, and
 * on release the target is chosen with SWITCH_PERCENT and animated to. Listeners hear onSlideStart
 * when a drag or switch begins, offsets while it moves, and onSlideEnd after status changes.
 */
package com.sytetor.financing.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sytetor.financing.R;

/**
 * Two full-size panels stacked vertically: the first child is the top panel, the second the
 * bottom panel. Status.OPEN shows the top panel, Status.CLOSE the bottom one. The user drags from
 * one to the other where the shown panel cannot scroll further; a drag past a fifth of the height
 * switches panels on release, a shorter one springs back. open/close switch in code.
 * <p>
 * XML: svl_00_defaultPanel (1, the default: the top panel is shown first; 0: the bottom panel),
 * svl_01_duration (ms of the switching animation, default 300).
 */
public class SlideVerticalLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    /**
     * With a 1000 px tall view, a drag of more than 200 px switches panels.
     */
    private static final float SWITCH_PERCENT = 0.2f;

    /**
     * 1 starts on OPEN; every other value starts on CLOSE.
     */
    private int defaultPanel;
    private long duration;
    /**
     * Changes only in finishSlide, so during a drag or animation it still holds the panel the
     * movement started from.
     */
    private Status status;

    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * Finger y at the last processed move; each move scrolls by the difference from it.
     */
    private float lastY;
    private boolean isDragging;
    /**
     * Set by animateTo and set back to null when the animation ends; isAnimating reads it.
     */
    private ValueAnimator animator;

    private OnSlideDetailsListener onSlideDetailsListener;
    private OffsetChangeListener offsetChangeListener;

    public SlideVerticalLayout(Context context) {
        this(context, null);
    }

    public SlideVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideVerticalLayout);
        defaultPanel = a.getInt(R.styleable.SlideVerticalLayout_svl_00_defaultPanel, 1);
        duration = a.getInt(R.styleable.SlideVerticalLayout_svl_01_duration, 300);
        a.recycle();
        status = defaultPanel == 1 ? Status.OPEN : Status.CLOSE;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getDefaultPanel() {
        return defaultPanel;
    }

    public long getDuration() {
        return duration;
    }

    public Status getStatus() {
        return status;
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener onSlideDetailsListener) {
        this.onSlideDetailsListener = onSlideDetailsListener;
    }

    public void setOffsetChangeListener(OffsetChangeListener offsetChangeListener) {
        this.offsetChangeListener = offsetChangeListener;
    }

    /**
     * 显示上面的面板
     */
    public void open(boolean smooth) {
        switchTo(Status.OPEN, smooth);
    }

    /**
     * 显示下面的面板
     */
    public void close(boolean smooth) {
        switchTo(Status.CLOSE, smooth);
    }

    private void switchTo(Status target, boolean smooth) {
        // Nothing happens when the target is already shown, an animation is running, or there are
        // fewer than two panels.
        if (status == target || isAnimating() || getChildCount() < 2) {
            return;
        }
        if (onSlideDetailsListener != null) {
            onSlideDetailsListener.onSlideStart(status);
        }
        if (smooth) {
            animateTo(target);
        } else {
            // The instant switch jumps to the target scroll, reports the offset and sets status,
            // all in one call.
            scrollTo(0, target == Status.OPEN ? 0 : getHeight());
            notifyOffset(false);
            finishSlide(target);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured at exactly this view's size, so each panel fills it.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i sits at i * height; with a height of 800 the second child spans 800 to 1600.
            child.layout(0, top, r - l, top + height);
            top += height;
        }
        // After a layout pass, for example a size change, the scroll is set again to match status,
        // except during a drag or animation, where it would jump.
        if (!isDragging && !isAnimating()) {
            scrollTo(0, status == Status.OPEN ? 0 : height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two panels, or while animating, children get every event.
        if (!isEnabled() || getChildCount() < 2 || isAnimating()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference point for the slop and direction checks in
                // shouldStartDrag.
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartDrag(ev)) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // Once a drag starts this returns true, and the rest of the gesture goes to onTouchEvent.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getChildCount() < 2 || isAnimating()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // A down event arrives here only when no child took it; returning true keeps the
            // following moves coming to this view.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && shouldStartDrag(event)) {
                    startDrag(event);
                }
                if (isDragging) {
                    // Moving the finger up lowers event y and raises scrollY; the clamp keeps the
                    // view between the two panels, so scrollY 0 plus a 50 px upward move gives 50.
                    int scrollY = (int) (getScrollY() - (event.getY() - lastY));
                    scrollTo(0, Math.max(0, Math.min(scrollY, getHeight())));
                    lastY = event.getY();
                    notifyOffset(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release that never became a drag does not animate anything.
                if (isDragging) {
                    isDragging = false;
                    releaseDrag();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 竖直方向拖动超过 touchSlop，且当前面板在该方向上已不能滚动
     */
    private boolean shouldStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        // The vertical move must exceed touchSlop and be larger than the horizontal move.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (status == Status.OPEN) {
            // On the top panel only an upward finger move counts, and only once that panel cannot
            // scroll its content further down.
            return dy < 0 && !canChildScroll(getChildAt(0), 1);
        }
        // On the bottom panel only a downward finger move counts, and only once that panel is at
        // the top of its content.
        return dy > 0 && !canChildScroll(getChildAt(1), -1);
    }

    private void startDrag(MotionEvent ev) {
        isDragging = true;
        lastY = ev.getY();
        // Stops ancestors from taking the gesture while the panels are being dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (onSlideDetailsListener != null) {
            onSlideDetailsListener.onSlideStart(status);
        }
    }

    private void releaseDrag() {
        int height = getHeight();
        Status target = status;
        // With a height of 1000, releasing OPEN at scrollY 250 goes to CLOSE, while 150 springs
        // back to OPEN; CLOSE needs height minus scrollY above 200.
        if (status == Status.OPEN && getScrollY() > height * SWITCH_PERCENT) {
            target = Status.CLOSE;
        } else if (status == Status.CLOSE && height - getScrollY() > height * SWITCH_PERCENT) {
            target = Status.OPEN;
        }
        animateTo(target);
    }

    private void animateTo(final Status target) {
        // Animates from the current scroll to the target, whether the call came from releaseDrag
        // or switchTo.
        animator = ValueAnimator.ofInt(getScrollY(), target == Status.OPEN ? 0 : getHeight());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
                notifyOffset(false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // animator is cleared before finishSlide, so isAnimating is already false when
                // onSlideEnd runs.
                animator = null;
                finishSlide(target);
            }
        });
        animator.start();
    }

    private void finishSlide(Status target) {
        status = target;
        if (onSlideDetailsListener != null) {
            onSlideDetailsListener.onSlideEnd(status);
        }
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void notifyOffset(boolean isTouching) {
        int height = getHeight();
        if (onSlideDetailsListener != null && height > 0) {
            // The offset is scrollY as a fraction of the height, from 0 on the top panel to 1 on
            // the bottom one.
            onSlideDetailsListener.onSlideOffset(status, getScrollY() * 1f / height);
        }
        if (offsetChangeListener != null) {
            // This listener gets the raw height and scrollY in pixels and is called even before
            // the view has a height.
            offsetChangeListener.onOffsetChanged(height, getScrollY(), status, isTouching);
        }
    }

    /**
     * Invisible views count as not scrollable; if any visible descendant can scroll in the given
     * direction, the drag is left to the panel.
     */
    private static boolean canChildScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Receives the start, progress and end of every switch, whether it comes from a drag or from
     * open and close.
     */
    public interface OnSlideDetailsListener {
        /**
         * @param status 开始滑动时的状态
         */
        void onSlideStart(Status status);

        /**
         * @param status 滑动结束后的状态
         */
        void onSlideEnd(Status status);

        /**
         * @param status 开始滑动时的状态
         * @param offset 滑动的位置：0 显示上面的面板，1 显示下面的面板
         */
        void onSlideOffset(Status status, float offset);
    }

    /**
     * Receives pixel offsets on every scroll step of a drag or animation.
     */
    public interface OffsetChangeListener {
        /**
         * @param offset      面板切换的总距离（控件的高度）
         * @param lastOffset  当前位置：0 为上面的面板，offset 为下面的面板
         * @param panelStatus 开始滑动时的状态
         * @param isTouching  手指是否还在拖动
         */
        void onOffsetChanged(float offset, float lastOffset, Status panelStatus, boolean isTouching);
    }
}
