package com.sytetor.grecycleview.adapter.tree;

import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemHelperFactory {

    private ItemHelperFactory() {
    }

    /**
     * Creates one item of itemClass per entry of data, in order, each with the given parent (null
     * for top-level items) and the entry as its data. itemClass needs a public no-argument
     * constructor. Null data gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<TreeItem> createTreeItemList(List<?> data, Class<? extends TreeItem> itemClass, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (Object entry : data) {
            TreeItem item;
            try {
                item = itemClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("cannot create " + itemClass.getName(), e);
            }
            item.setParentItem(parent);
            item.setData(entry);
            items.add(item);
        }
        return items;
    }
}
