package com.sytetor.financing.base.rv.view;

import com.sytetor.financing.base.rv.adpater.ViewHolder;

/**
 * One row of a TreeRecyclerAdapter, under its parent group (null at the top level). Subclasses
 * give the layout and bind the row in onBindViewHolder or bindData.
 */
public abstract class TreeItem<D> {
    protected D data;
    TreeItemGroup parent;

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public void setParent(TreeItemGroup parent) {
        this.parent = parent;
    }

    protected abstract int getLayoutId();

    /**
     * The row's layout, for the adapter.
     */
    public int getItemLayout() {
        return getLayoutId();
    }

    public void onBindViewHolder(ViewHolder holder) {
        bindData(holder);
    }

    public void bindData(ViewHolder holder) {
    }
}
