package com.sytetor.grecycleview.item;

/**
 * A row of a tree list; its parent is the group it was created under, or null at the top level.
 */
public abstract class TreeItem<D> extends BaseLayoutItem<D> {

    private TreeItemGroup parentItem;

    public TreeItemGroup getParentItem() {
        return parentItem;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }
}
