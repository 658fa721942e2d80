package com.sytetor.grecycleview.adapter.base;

import android.content.Context;

import com.sytetor.grecycleview.item.BaseLayoutItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter over items that carry their own layout and binding. The layout id doubles as the view
 * type.
 */
public class BaseLayoutAdapter<T, I extends BaseLayoutItem<T>> extends BaseAdapter<I> {

    public BaseLayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, I item, int position) {
        item.onBindViewHolder(holder, item.getData(), position);
    }

    public void refreshData(List<I> items) {
        setData(items);
    }
}
