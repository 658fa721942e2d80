package com.sytetor.grecycleview.item;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree row with children. setData builds the children through initChildList; they are shown
 * below the group while it is expanded.
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {

    private List<TreeItem> children = new ArrayList<>();

    private boolean expand;

    @Override
    public void setData(D data) {
        super.setData(data);
        List<TreeItem> list = initChildList(data);
        children = list == null ? new ArrayList<TreeItem>() : list;
    }

    /**
     * 根据数据创建子item
     */
    protected abstract List<TreeItem> initChildList(D data);

    public List<TreeItem> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
