/*
 * Tree-list version of the sticky header adapter: header rows use item_sticky, and both binding
 * and header ids read the StickyTagBean wrapped in a TreeItem's data.
 */
package com.sytetor.financing.common.widget.rv.adapter;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.rv.item.StickyTagBean;
import com.sytetor.grecycleview.adapter.tree.BaseTreeGroupAdapter;
import com.sytetor.grecycleview.item.TreeItem;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

public class StickyNormalTreeAdapter
        extends BaseTreeGroupAdapter {

    public StickyNormalTreeAdapter(Context context) {
        super(context, R.layout.item_sticky);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, TreeItem item) {
        // Data that is null or not a StickyTagBean leaves tv_sticky as it was instead of failing.
        if (item.getData() != null
                && item.getData() instanceof StickyTagBean) {
            baseViewHolder.setText(R.id.tv_sticky, ((StickyTagBean) item.getData()).getStickyDes());
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Every item is cast to TreeItem; wrapped data that is not a StickyTagBean gives header id
        // -1.
        TreeItem treeItem = (TreeItem) getItem(position);
        if (treeItem.getData() != null
                && treeItem.getData() instanceof StickyTagBean) {
            return ((StickyTagBean) treeItem.getData()).getHeaderId();
        } else {
            return -1;
        }

    }
}
