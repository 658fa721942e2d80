package com.sytetor.financing.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView used as a panel of SlideVerticalLayout. It remembers its scroll top (t) and whether it
 * is scrolled to the bottom of the page; the layout takes over a drag past the bottom (and past
 * the top) through canScrollVertically.
 */
public class ItemWebView extends WebView {

    private boolean hasBottom;
    private int t;

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasBottom(boolean hasBottom) {
        this.hasBottom = hasBottom;
    }

    public void setT(int t) {
        this.t = t;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.t = t;
        // 页面底部：内容高度（缩放后）不超过可见部分的底部
        hasBottom = getContentHeight() * getScale() - (getHeight() + t) <= 1;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0) {
            return !hasBottom && super.canScrollVertically(direction);
        }
        return t > 0 && super.canScrollVertically(direction);
    }
}
