/*
 * Shows a tree as a flat list. rootItems holds the top-level rows and shown holds the rows
 * actually displayed. rebuild recreates shown from scratch each time the rows, the expand-all flag
 * or a group's state changes. addShown walks the tree depth-first, adding each row and then, if it
 * is an open group, its children. For example, roots [A(open: a1, a2), B] become [A, a1, a2, B].
 * Count, view type and binding all read shown, and every rebuild redraws the whole list.
 */
package com.sytetor.financing.base.rv.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.financing.base.rv.view.TreeItem;
import com.sytetor.financing.base.rv.view.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tree rows as a flat list: each open group is followed by its children. When expandable, a
 * tap on a group opens or shuts it; with expand-all every group is shown open.
 */
public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Changes the top-level rows and redraws the list.
     */
    public class ItemManager {
        public void replaceAllItems(List<TreeItem> items) {
            rootItems.clear();
            if (items != null) {
                rootItems.addAll(items);
            }
            rebuild();
        }
    }

    private final List<TreeItem> rootItems = new ArrayList<>();
    /**
     * Valid only after rebuild; ItemManager and the setters keep it in step with rootItems.
     */
    private final List<TreeItem> shown = new ArrayList<>();
    private final ItemManager itemManager = new ItemManager();
    private boolean expandable;
    private boolean expandAll;

    public ItemManager getItemManager() {
        return itemManager;
    }

    public void setExpandable(boolean expandable) {
        // No rebuild is needed, because this flag is read only when a row is tapped.
        this.expandable = expandable;
    }

    public void setExpandAll(boolean expandAll) {
        this.expandAll = expandAll;
        rebuild();
    }

    private void rebuild() {
        shown.clear();
        addShown(rootItems);
        notifyDataSetChanged();
    }

    private void addShown(List<TreeItem> items) {
        for (TreeItem item : items) {
            shown.add(item);
            if (item instanceof TreeItemGroup) {
                TreeItemGroup group = (TreeItemGroup) item;
                if (expandAll) {
                    // Expand-all marks each group it reaches as expanded on the group itself, so
                    // turning expand-all off later leaves those groups open until they are tapped.
                    group.setExpanded(true);
                }
                if (group.isExpanded()) {
                    // Only open groups ask for their children, so a closed group never builds its
                    // child list.
                    addShown(group.getChildList());
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getItemLayout();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TreeItem item = shown.get(position);
        item.onBindViewHolder(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current < 0) {
                    return;
                }
                // The row is read at its current position, because shown may have been rebuilt
                // since this holder was bound.
                TreeItem clicked = shown.get(current);
                if (expandable && clicked instanceof TreeItemGroup) {
                    TreeItemGroup group = (TreeItemGroup) clicked;
                    group.setExpanded(!group.isExpanded());
                    // Every toggle rebuilds the whole list instead of inserting or removing only
                    // the affected rows.
                    rebuild();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
