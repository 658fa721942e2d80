package com.sytetor.grecycleview.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * Adapter whose rows fall into groups by header id; each group gets a sticky header made from
 * stickyLayoutId and bound by bindData.
 */
public abstract class BaseGroupAdapter<T> extends BaseAdapter<T> {

    /**
     * When set, header ids are read from this adapter's items instead.
     */
    protected BaseAdapter dataAdapter;

    private final int stickyLayoutId;
    private StickyHeaderDecoration stickyDecoration;

    public BaseGroupAdapter(Context context, int stickyLayoutId) {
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
    public abstract void bindData(BaseViewHolder holder, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (stickyDecoration == null) {
            stickyDecoration = new StickyHeaderDecoration(this, stickyLayoutId, new StickyHeaderDecoration.HeaderSource() {
                @Override
                public long getHeaderId(int position) {
                    return BaseGroupAdapter.this.getHeaderId(position);
                }

                @Override
                public void bindHeader(BaseViewHolder holder, int position) {
                    bindData(holder, getItem(position));
                }
            });
        }
        recyclerView.removeItemDecoration(stickyDecoration);
        recyclerView.addItemDecoration(stickyDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (stickyDecoration != null) {
            recyclerView.removeItemDecoration(stickyDecoration);
        }
    }
}
