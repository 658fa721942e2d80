/*
 * Places header views, then the wrapped adapter's rows, then footer views in one position space,
 * and maps each list position back to its part by counting headers and inner rows. Data access,
 * layout ids and binding of data rows go to the wrapped adapter. An observer on that adapter
 * forwards each of its changes to the list with positions shifted by the header count. Header and
 * footer rows are built straight from their stored views and are never bound, so they show
 * whatever the caller set on those views.
 */
package com.sytetor.grecycleview.adapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a BaseAdapter and shows header views above and footer views below its rows. getItem,
 * getData and setData work on the wrapped adapter's data, so getItem(0) is the first data row.
 */
public class BaseWrapper<T> extends BaseAdapter<T> {

    /**
     * Every header and footer view gets its own view type, so a removed view's holder is never
     * reused for another view.
     */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    /**
     * Both type ranges are negative and count up from the shared typeCount, so each added view
     * gets a new number.
     */
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

    private final BaseAdapter<T> innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    /**
     * Counts every header and footer ever added and is never lowered, so a removed view's type is
     * not handed out again.
     */
    private int typeCount;

    public BaseWrapper(BaseAdapter<T> innerAdapter) {
        super(null);
        this.innerAdapter = innerAdapter;
        // Changes of the wrapped adapter reach the list shifted by the headers.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with two headers, a change at inner position 0 is reported at list
                // position 2.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
    }

    public BaseAdapter<T> getInnerAdapter() {
        return innerAdapter;
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    /**
     * Position in the wrapped adapter, or -1 for a header or footer row.
     */
    public int getInnerPosition(int position) {
        // Example: with two headers and five data rows, positions 0 to 1 and 7 onward give -1, and
        // position 4 gives 2.
        int innerPosition = position - getHeadersCount();
        if (innerPosition < 0 || innerPosition >= innerAdapter.getItemCount()) {
            return -1;
        }
        return innerPosition;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        headerTypes.add(HEADER_TYPE_BASE + typeCount++);
        // The new header comes last among the headers, so its list position is the new header
        // count minus one.
        notifyItemInserted(headerViews.size() - 1);
    }

    public boolean hasHeaderView(View view) {
        return headerViews.contains(view);
    }

    public void removeHeaderView(View view) {
        int index = headerViews.indexOf(view);
        if (index >= 0) {
            headerViews.remove(index);
            headerTypes.remove(index);
            // A header's index in the list equals its list position, because headers come first.
            notifyItemRemoved(index);
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        footerTypes.add(FOOTER_TYPE_BASE + typeCount++);
        // getItemCount already counts the new footer, so the last position is the one that was
        // inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    public boolean hasFooterView(View view) {
        return footerViews.contains(view);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        int inner = innerAdapter.getItemCount();
        if (position < headers) {
            return headerTypes.get(position);
        } else if (position < headers + inner) {
            return innerAdapter.getItemViewType(position - headers);
        }
        // Past the headers and data rows, the remainder indexes the footer list.
        return footerTypes.get(position - headers - inner);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types are mapped back to views by index; a type found in neither list belongs to the
        // wrapped adapter.
        int index = headerTypes.indexOf(viewType);
        View view = index >= 0 ? headerViews.get(index) : null;
        if (view == null) {
            index = footerTypes.indexOf(viewType);
            view = index >= 0 ? footerViews.get(index) : null;
        }
        if (view == null) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // A view inflated without a parent has no layout params; it then spans the list's width.
        if (view.getLayoutParams() == null) {
            // Full width and wrap-content height, as the comment above says.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int innerPosition = getInnerPosition(position);
        // Headers and footers map to -1 and are left unbound.
        if (innerPosition >= 0) {
            innerAdapter.onBindViewHolder(holder, innerPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The wrapped adapter is not set on the list itself, so it learns of attachment only
        // through this call, which lets TreeAdapter and BaseTreeGroupAdapter add their touch
        // listener and decoration.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return innerAdapter.getItemLayoutId(viewType);
    }

    @Override
    public void convert(BaseViewHolder holder, T item, int position) {
        innerAdapter.convert(holder, item, position);
    }

    /**
     * Positions here are data positions, not list positions; convert list positions with
     * getInnerPosition first.
     */
    @Override
    public T getItem(int position) {
        return innerAdapter.getItem(position);
    }

    @Override
    public List<T> getData() {
        return innerAdapter.getData();
    }

    @Override
    public void setData(List<T> data) {
        innerAdapter.setData(data);
    }
}
