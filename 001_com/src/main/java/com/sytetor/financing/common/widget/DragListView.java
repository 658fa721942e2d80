package com.sytetor.financing.common.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container whose content (its first child) is dragged up over the header area above it. The
 * content starts at the top padding (the drag range) and can be dragged between that and 0; on
 * release it settles at the nearer end. Every move is reported to the OnChangeListener.
 */
public class DragListView extends FrameLayout {

    private ViewDragHelper dragHelper;
    private OnChangeListener onChangeListener;
    private float downY;
    /**
     * Top of the content once it has been dragged; -1 before that.
     */
    private int dragTop = -1;
    private int touchSlop;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getDragView();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(0, Math.min(top, getRange()));
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return child.getLeft();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getRange();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                dragTop = top;
                if (onChangeListener != null) {
                    onChangeListener.onChange(changedView, top, dy, getRange());
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int range = getRange();
                int top = releasedChild.getTop() > range / 2 ? range : 0;
                if (yvel > 0) {
                    top = range;
                } else if (yvel < 0) {
                    top = 0;
                }
                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
                ViewCompat.postInvalidateOnAnimation(DragListView.this);
            }
        });
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    private View getDragView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * 可拖动的距离：内容初始的顶部位置
     */
    private int getRange() {
        return getPaddingTop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局时保持拖动后的位置
        View dragView = getDragView();
        if (dragView != null && dragTop >= 0) {
            ViewCompat.offsetTopAndBottom(dragView, dragTop - dragView.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View dragView = getDragView();
        if (dragView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // 内容自己还能向上滚动时，下拉交给内容
            if (dy > touchSlop && canScrollUp(dragView)) {
                dragHelper.cancel();
                return false;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDragView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnChangeListener {
        /**
         * @param view  the dragged content
         * @param y     its top, from range (not dragged) down to 0 (dragged all the way up)
         * @param dy    the change of y since the last call
         * @param range the drag range
         */
        void onChange(View view, int y, int dy, int range);
    }
}
