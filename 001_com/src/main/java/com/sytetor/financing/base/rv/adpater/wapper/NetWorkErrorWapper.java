/*
 * Forms a second wrapping layer above EmptyWapper. It passes everything through unless showsError
 * is true, and then shows exactly one row holding errorView. The network check runs again on every
 * count, type and bind call. Nothing here listens for connectivity changes, so the list only
 * switches when some notifyDataSetChanged call triggers a redraw. The check uses inner.isEmpty,
 * the tree adapter's own row count, so the error view is chosen ahead of the empty view.
 */
package com.sytetor.financing.base.rv.adpater.wapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.financing.base.rv.adpater.ViewHolder;
import com.sytetor.financing.utils.DeviceInfo;

/**
 * Wraps an EmptyWapper: while its list holds no rows and the device has no network, the error
 * view is shown in their place.
 */
public class NetWorkErrorWapper extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Its value only needs to differ from TYPE_EMPTY and from the layout ids the inner adapters
     * use as view types.
     */
    private static final int TYPE_ERROR = 0x40000002;

    private final EmptyWapper inner;
    private View errorView;

    public NetWorkErrorWapper(EmptyWapper inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        notifyDataSetChanged();
    }

    private boolean showsError() {
        // The null check comes first because the network query uses the error view's context.
        return errorView != null && inner.isEmpty() && DeviceInfo.getNetworkType(errorView.getContext()) == -1;
    }

    @Override
    public int getItemViewType(int position) {
        return showsError() ? TYPE_ERROR : inner.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ERROR) {
            // The same errorView is reused, so it is detached from any earlier parent first.
            if (errorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            return new ViewHolder(errorView);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The error row is never passed down to be bound.
        if (!showsError()) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, with no rows and the network check failing, the list holds just the error
        // view; otherwise it holds whatever EmptyWapper reports.
        return showsError() ? 1 : inner.getItemCount();
    }
}
