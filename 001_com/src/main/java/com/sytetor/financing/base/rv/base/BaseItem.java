package com.sytetor.financing.base.rv.base;

import com.sytetor.financing.base.rv.adpater.ViewHolder;

/**
 * One row of a BaseRecyclerAdapter: its layout and how its data binds to it.
 */
public abstract class BaseItem<D> {
    protected D data;

    protected abstract int getLayoutId();

    /**
     * The row's layout, for the adapter.
     */
    public int getItemLayout() {
        return getLayoutId();
    }

    public abstract void bindView(ViewHolder holder);

    public D getBean() {
        return data;
    }

    public void setBean(D data) {
        this.data = data;
    }
}
