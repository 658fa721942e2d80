package com.sytetor.smallelement.title;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds the inflated title layout to its container at construction, then lets the subclass fill it
 * in.
 */
public abstract class AbsTitleBar<P extends AbsTitleBar.Builder.Params> {

    protected P params;

    public AbsTitleBar(P params) {
        this.params = params;
        // The title view goes in at the top of its parent, padded down by statusHeight; a builder built
        // again reuses the view already there.
        View titleView = this.params.viewHelper.getContentView();
        if (titleView.getParent() == null) {
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + this.params.statusHeight,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
            this.params.parent.addView(titleView, 0);
        }
        // Runs inside the superclass constructor, before any subclass field initializer.
        // applyParams must only read from params.
        applyParams();
    }

    /**
     * Pushes the params into the title views.
     */
    public abstract void applyParams();

    public View getView(int viewId) {
        return params.viewHelper.getView(viewId);
    }

    public View getTitleView() {
        return params.viewHelper.getContentView();
    }

    public LayoutViewHolder getViewHelper() {
        return params.viewHelper;
    }

    public abstract static class Builder {
        public static class Params{
            public Context context;
            public ViewGroup parent;
            public LayoutViewHolder viewHelper;
            public int statusHeight;

            public Params(Context context, ViewGroup parent, int titleBarLayoutId, int statusHeight) {
                this.context = context;
                this.parent = parent;
                this.statusHeight = statusHeight;
                // The layout is inflated here, once per Params, so each Params owns a single root
                // view.
                this.viewHelper = new LayoutViewHolder(context, titleBarLayoutId);
            }
        }

    }

}
