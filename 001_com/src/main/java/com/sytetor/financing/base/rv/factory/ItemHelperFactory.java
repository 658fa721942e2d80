package com.sytetor.financing.base.rv.factory;

import com.sytetor.financing.base.rv.view.TreeItem;
import com.sytetor.financing.base.rv.view.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree rows from data.
 */
public class ItemHelperFactory {

    /**
     * One row of the class per data object, in order, under the parent (null at the top level).
     * No data gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<TreeItem> createTreeItemList(List<?> data, Class<? extends TreeItem> itemClass, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (Object object : data) {
            try {
                TreeItem item = itemClass.newInstance();
                item.setData(object);
                item.setParent(parent);
                items.add(item);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(itemClass.getName() + " needs a public no-argument constructor", e);
            }
        }
        return items;
    }
}
