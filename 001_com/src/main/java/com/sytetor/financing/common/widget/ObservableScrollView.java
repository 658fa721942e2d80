/*
 * Forwards every scroll position change of this NestedScrollView to a single optional listener set
 * through setScrollViewListener.
 */
package com.sytetor.financing.common.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Custom ScrollView that notifies its listener when/how it is being scrolled
 */
public class ObservableScrollView extends NestedScrollView {
    private ScrollViewListener l = null;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    public void setScrollViewListener(ScrollViewListener l) {
        this.l = l;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // super runs first so the view's own scroll handling finishes before the listener is
        // called; with no listener set, nothing is forwarded.
        if (l != null) {
            l.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
