/*
 * Wraps a TreeRecyclerAdapter and passes types, holders, binding and count straight through to it.
 * The exception is when showsEmpty is true: the list then shows exactly one row holding emptyView.
 * That happens only when the inner adapter has no rows, setLoadComplete(true) has been called and
 * an empty view is set. The registered observer passes on only full-data-change notifications,
 * which is how TreeRecyclerAdapter reports its changes.
 */
package com.sytetor.financing.base.rv.adpater.wapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.financing.base.rv.adpater.TreeRecyclerAdapter;
import com.sytetor.financing.base.rv.adpater.ViewHolder;

/**
 * Wraps a tree adapter: once loading is complete and it has no rows, the empty view is shown in
 * their place.
 */
public class EmptyWapper extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Its value only needs to differ from every view type the inner adapter returns, which are
     * layout ids.
     */
    private static final int TYPE_EMPTY = 0x40000001;

    private final TreeRecyclerAdapter inner;
    private View emptyView;
    private boolean loadComplete;

    public EmptyWapper(TreeRecyclerAdapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
        notifyDataSetChanged();
    }

    public void setLoadFinished(boolean loadFinished) {
        setLoadComplete(loadFinished);
    }

    /**
     * Counts only the inner adapter's rows, ignoring the empty view; NetWorkErrorWapper relies on
     * this.
     */
    boolean isEmpty() {
        return inner.getItemCount() == 0;
    }

    private boolean showsEmpty() {
        // For example, with no inner rows, the count stays 0 until setLoadComplete(true); with an
        // empty view set, it then becomes 1.
        return isEmpty() && loadComplete && emptyView != null;
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // The same emptyView is reused, so it is detached from any earlier parent first.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return new ViewHolder(emptyView);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The empty row is never passed to the inner adapter to be bound.
        if (!showsEmpty()) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : inner.getItemCount();
    }
}
