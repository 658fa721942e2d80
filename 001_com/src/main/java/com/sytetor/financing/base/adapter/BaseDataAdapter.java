package com.sytetor.financing.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * What the list screens and their click listener know of an adapter: the data rows by index.
 */
public abstract class BaseDataAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The data row at this index, or null when there is none.
     */
    public abstract Object getItem(int position);

    public abstract int getDataCount();
}
