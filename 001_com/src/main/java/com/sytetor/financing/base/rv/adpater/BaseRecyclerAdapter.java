/*
 * Adapter that keeps its own copy of a list of BaseItems. Each item's layout resource id is used
 * directly as its view type, so onCreateViewHolder can inflate the view type itself. setItems,
 * reached directly or through DataManager.replaceAll, replaces the whole copy and redraws every
 * row. Each bound row gets a click handler that reads the holder's current position when tapped,
 * so a tap made after rows move reports the row's current position and item.
 */
package com.sytetor.financing.base.rv.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.financing.base.rv.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over BaseItems: each item gives its row layout and binds it. A tap on a row goes to the
 * OnItemClickLitener.
 */
public class BaseRecyclerAdapter<T extends BaseItem> extends android.support.v7.widget.RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(ViewHolder holder, BaseItem item, int position);
    }

    /**
     * Changes the items and redraws the list.
     */
    public class DataManager {
        public void replaceAll(List<T> newItems) {
            setItems(newItems);
        }
    }

    private final List<T> items = new ArrayList<>();
    private final DataManager dataManager = new DataManager();
    private OnItemClickLitener onItemClickListener;

    public void setItems(List<T> newItems) {
        // The given list is copied, so later changes to it do not reach the adapter until setItems
        // is called again; a null list empties the adapter.
        if (newItems != items) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
        }
        notifyDataSetChanged();
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public void setOnItemClickListener(OnItemClickLitener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows that use the same layout share recycled holders.
        return items.get(position).getItemLayout();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id (see getItemViewType).
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final T item = items.get(position);
        item.bindView(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // getAdapterPosition returns -1 for a row that is being removed, so such taps are
                // dropped, as are all taps while no listener is set.
                if (onItemClickListener != null && current >= 0) {
                    onItemClickListener.onItemClick(holder, items.get(current), current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
