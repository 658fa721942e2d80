/*
 * Flattens a tree of TreeItem rows into the single row list that BaseAdapter shows. setData walks
 * the top-level items depth-first and puts each expanded group's children right after it. Each
 * item's layout id serves as both view type and layout, and the item binds itself in convert. A
 * touch listener added on attachment turns taps on group rows into toggle calls. Those calls
 * insert or remove the group's visible descendants in the row list and then refresh the whole
 * list.
 */
package com.sytetor.grecycleview.adapter.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.item.TreeItemGroup;
import com.sytetor.grecycleview.listener.RvClickListenerIml;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tree items as a flat list: setData takes the top-level items, and the children of every
 * expanded group follow their group. Tapping a group row expands or collapses it unless toggling
 * is turned off. The layout id of each item is its view type.
 */
public class TreeAdapter extends BaseAdapter<TreeItem> {

    /**
     * Only SHOW_EXPAND has an effect: it forces every group that addWithChildren reaches to
     * expanded, both in setData and when toggle opens a collapsed group.
     */
    private TreeRecyclerType type;
    private boolean toggleEnabled = true;

    private final RvClickListenerIml toggleListener = new RvClickListenerIml() {
        @Override
        public void onItemClick(BaseAdapter adapter, View view, int position) {
            // Behind a BaseWrapper the listener passes the wrapped adapter and its own position,
            // so a wrapped TreeAdapter still matches here.
            if (adapter == TreeAdapter.this && toggleEnabled) {
                toggle(position);
            }
        }
    };

    public TreeAdapter(Context context) {
        super(context);
    }

    public void setType(TreeRecyclerType type) {
        this.type = type;
    }

    public void setToggleEnabled(boolean toggleEnabled) {
        this.toggleEnabled = toggleEnabled;
    }

    @Override
    public void setData(List<TreeItem> data) {
        List<TreeItem> rows = new ArrayList<>();
        if (data != null) {
            for (TreeItem item : data) {
                addWithChildren(rows, item);
            }
        }
        super.setData(rows);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void convert(BaseViewHolder holder, TreeItem item, int position) {
        item.onBindViewHolder(holder, item.getData(), position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first keeps a single registration if the adapter is attached again.
        recyclerView.removeOnItemTouchListener(toggleListener);
        recyclerView.addOnItemTouchListener(toggleListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnItemTouchListener(toggleListener);
    }

    private void addWithChildren(List<TreeItem> rows, TreeItem item) {
        rows.add(item);
        if (item instanceof TreeItemGroup) {
            TreeItemGroup group = (TreeItemGroup) item;
            // The type is read when a group is flattened, so setType must come before setData to
            // affect the first flattening.
            if (type == TreeRecyclerType.SHOW_EXPAND) {
                group.setExpand(true);
            }
            if (group.isExpand()) {
                List<TreeItem> children = group.getChildren();
                for (TreeItem child : children) {
                    addWithChildren(rows, child);
                }
            }
        }
    }

    /**
     * Does nothing for leaf rows, so a tap on a non-group row only reaches the other click
     * callbacks.
     */
    private void toggle(int position) {
        TreeItem item = getItem(position);
        if (!(item instanceof TreeItemGroup)) {
            return;
        }
        TreeItemGroup group = (TreeItemGroup) item;
        List<TreeItem> rows = getData();
        if (group.isExpand()) {
            // Collapsing removes the run of rows below the group whose parent chain reaches it.
            // Example: a group at 2 with visible children at 3 and 4 stops end at 5, and rows 3 to
            // 4 are cleared.
            int end = position + 1;
            while (end < rows.size() && isDescendant(rows.get(end), group)) {
                end++;
            }
            rows.subList(position + 1, end).clear();
            group.setExpand(false);
        } else {
            // Expanding flattens the children again, so sub-groups that are still expanded bring
            // their own children back as well.
            group.setExpand(true);
            List<TreeItem> children = new ArrayList<>();
            for (Object child : group.getChildren()) {
                addWithChildren(children, (TreeItem) child);
            }
            rows.addAll(position + 1, children);
        }
        // Rows below shift, and their binding may depend on the position.
        notifyDataSetChanged();
    }

    private static boolean isDescendant(TreeItem item, TreeItemGroup group) {
        // Walks parent links upward, so rows of an expanded sub-group also count; this depends on
        // each item's parent being set, as ItemHelperFactory does.
        for (TreeItemGroup parent = item.getParentItem(); parent != null; parent = parent.getParentItem()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }
}
