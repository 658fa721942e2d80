/*
 * Adapter base for sticky section headers: each header row inflates item_sticky and shows the
 * item's sticky description in tv_sticky, while getHeaderId maps a list position to the group id
 * held by a StickyTagBean.
 */
package com.sytetor.financing.common.widget.rv.adapter;

import android.content.Context;

import com.sytetor.financing.R;
import com.sytetor.financing.common.widget.rv.item.StickyTagBean;
import com.sytetor.grecycleview.adapter.base.BaseGroupAdapter;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * 粘性布局Adapter
 */
public abstract class StickyNormalAdapter
        <T extends StickyTagBean>
        extends BaseGroupAdapter<T> {


    public StickyNormalAdapter(Context context) {
        super(context, R.layout.item_sticky);
    }

    @Override
    public void bindData(BaseViewHolder baseViewHolder, T item) {
        baseViewHolder.setText(R.id.tv_sticky, item.getStickyDes());
    }

    @Override
    public long getHeaderId(int position) {
        // When a dataAdapter is present, the id is read from that adapter's item at the same
        // position; a null item, or one that is not a StickyTagBean, gives -1.
        if (dataAdapter != null) {
            if (dataAdapter.getItem(position) != null
                    && dataAdapter.getItem(position) instanceof StickyTagBean) {
                return ((StickyTagBean) dataAdapter.getItem(position)).getHeaderId();
            } else {
                return -1;
            }
        } else {
            if (getItem(position) != null) {
                return ((StickyTagBean) getItem(position)).getHeaderId();
            } else {
                return -1;
            }
        }
    }
}
