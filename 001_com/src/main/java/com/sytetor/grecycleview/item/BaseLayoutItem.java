package com.sytetor.grecycleview.item;

import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * One row that knows its own layout and how to bind its data; BaseLayoutAdapter and TreeAdapter
 * hand layout and binding over to it.
 */
public abstract class BaseLayoutItem<D> {

    private D data;

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(BaseViewHolder holder, D data, int position);

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
