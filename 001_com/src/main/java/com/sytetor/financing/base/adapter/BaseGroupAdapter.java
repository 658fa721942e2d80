package com.sytetor.financing.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sytetor.financing.base.adapter.entity.GroupTagEntity;
import com.sytetor.financing.base.sticky.StickyRecyclerHeadersAdapter;

/**
 * Adapter whose data rows fall into groups under sticky heads (headLayoutRes). A row's group is
 * its GroupTagEntity tag id; rows of any other type form one group. Subclasses bind the rows in
 * bindData and a group's head, from the group's row, in bindHeadData.
 */
public abstract class BaseGroupAdapter extends BaseControlAdapter implements StickyRecyclerHeadersAdapter<BaseViewHolder> {

    private final int headLayoutRes;
    private BaseViewHolder lastHead;

    public BaseGroupAdapter(int layoutRes, int headLayoutRes) {
        super(layoutRes);
        this.headLayoutRes = headLayoutRes;
    }

    public abstract void bindData(BaseViewHolder holder, Object item);

    public abstract void bindHeadData(BaseViewHolder holder, Object item);

    /**
     * Delay (ms) of a data row's fade-in; 0 shows it at once.
     */
    public long getItemDelay(int position) {
        return 0;
    }

    /**
     * Height (px) of the last head bound (0 before one is measured).
     */
    public int getTopHeight() {
        return lastHead == null ? 0 : lastHead.itemView.getMeasuredHeight();
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        long delay = getItemDelay(holder.getItemPosition());
        if (delay > 0) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setStartDelay(delay).start();
        }
        bindData(holder, item);
    }

    @Override
    public long getHeaderId(int position) {
        int index = getDataIndex(position);
        if (index < 0) {
            return -1;
        }
        Object item = getItem(index);
        return item instanceof GroupTagEntity ? ((GroupTagEntity) item).getTagId() : 0;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(headLayoutRes, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        bindHeadData(holder, getItem(getDataIndex(position)));
        lastHead = holder;
    }
}
