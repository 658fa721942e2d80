/*
 * Adds optional sticky group headers to a tree adapter by putting a StickyHeaderDecoration on the
 * RecyclerView the adapter is attached to. The decoration reads header ids from getHeaderId and
 * binds header views through bindData, using the item at the position it asks for. setSticky works
 * before or after attachment: it always stores the flag, and updateDecoration adds or removes the
 * decoration once a RecyclerView is known.
 */
package com.sytetor.grecycleview.adapter.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.grecycleview.adapter.base.StickyHeaderDecoration;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * Tree list whose rows fall into groups by header id. While sticky is on, each group gets a sticky
 * header made from stickyLayoutId and bound by bindData. Sticky is off until setSticky(true).
 */
public abstract class BaseTreeGroupAdapter extends TreeAdapter {

    private final int stickyLayoutId;
    private boolean sticky;
    private StickyHeaderDecoration stickyDecoration;
    /**
     * Set while attached and null otherwise; updateDecoration dereferences it, so it may run only
     * while this is set.
     */
    private RecyclerView recyclerView;

    public BaseTreeGroupAdapter(Context context, int stickyLayoutId) {
        super(context);
        this.stickyLayoutId = stickyLayoutId;
    }

    /**
     * Rows with the same id share one header; a negative id means no header.
     */
    public abstract long getHeaderId(int position);

    /**
     * 绑定分组头部
     */
    public abstract void bindData(BaseViewHolder holder, TreeItem item);

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        // Before attachment only the flag changes, and onAttachedToRecyclerView applies it later.
        if (recyclerView != null) {
            updateDecoration();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        updateDecoration();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (stickyDecoration != null) {
            recyclerView.removeItemDecoration(stickyDecoration);
        }
        this.recyclerView = null;
    }

    private void updateDecoration() {
        if (stickyDecoration == null) {
            // Built once and then reused, so the remove calls here and in
            // onDetachedFromRecyclerView target the same instance that was added.
            stickyDecoration = new StickyHeaderDecoration(this, stickyLayoutId, new StickyHeaderDecoration.HeaderSource() {
                @Override
                public long getHeaderId(int position) {
                    return BaseTreeGroupAdapter.this.getHeaderId(position);
                }

                @Override
                public void bindHeader(BaseViewHolder holder, int position) {
                    // The decoration works with positions, so the position is turned into its row
                    // item before it goes to bindData.
                    bindData(holder, getItem(position));
                }
            });
        }
        // Removing first keeps at most one copy on the list when this runs again, for example
        // after setSticky(true) twice.
        recyclerView.removeItemDecoration(stickyDecoration);
        if (sticky) {
            recyclerView.addItemDecoration(stickyDecoration);
        }
    }
}
