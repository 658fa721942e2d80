package com.sytetor.financing.base.rv.view;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree row with child rows, built once from its data (initChildList or getChildren). A tap
 * toggles it open or shut; lastExpanded lets a row see that its state changed since it was last
 * bound.
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {
    protected boolean expanded;
    protected boolean lastExpanded;
    private List<TreeItem> children;

    protected List initChildList(D data) {
        return getChildren(data);
    }

    protected List getChildren(D data) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public List<TreeItem> getChildList() {
        if (children == null) {
            List list = initChildList(data);
            children = list == null ? new ArrayList<TreeItem>() : (List<TreeItem>) list;
            for (TreeItem child : children) {
                child.setParent(this);
            }
        }
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
