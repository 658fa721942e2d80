package com.sytetor.financing.view.title;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds the inflated title layout to its container at construction, then lets the subclass fill it
 * in.
 */
public abstract class AbsTitleBar<P extends AbsTitleBar.Builder.Params> implements ITitleBar{

    protected P params;

    public AbsTitleBar(P params) {
        this.params = params;
        // Index 0 inserts at the top and 1 appends at the end, not at position 1. Any other value
        // is passed to addView as the position.
        if (this.params.index == 0) {
            this.params.container.addView(this.params.viewHolder.getRootView(), 0);
        } else if (this.params.index == 1) {
            this.params.container.addView(this.params.viewHolder.getRootView());
        } else {
            this.params.container.addView(this.params.viewHolder.getRootView(), this.params.index);
        }
        // Runs inside the superclass constructor, before any subclass field initializer. bindViews
        // must only read from params.
        bindViews();
    }

    public View getView(int viewId) {
        return params.viewHolder.findView(viewId);
    }

    public LayoutViewHolder getViewHolder() {
        return params.viewHolder;
    }

    public abstract static class Builder {
        public static class Params{
            public Context context;
            public ViewGroup container;
            public LayoutViewHolder viewHolder;
            public int index;

            public Params(Context context, ViewGroup container, int titleBarLayoutId, int index) {
                this.context = context;
                this.container=container;
                this.index = index;
                // The layout is inflated here, once per Params, so each Params owns a single root
                // view.
                this.viewHolder = new LayoutViewHolder(context, titleBarLayoutId);
            }
        }

    }

}
