/*
 * Wraps one row's view, keeps the child views it has looked up by id, and offers chainable setters
 * that fill them. The adapter clears and refills the set of child click ids on each bind. The
 * adapter link, set when BaseControlAdapter creates the holder, turns the layout position into a
 * data index.
 */
package com.sytetor.financing.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytetor.core.glideext.GlideUtil;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holder of one row of a BaseControlAdapter. Views are looked up once and cached. Ids given to
 * addOnClickListener are the row's child views whose taps RvClickListenerIml reports.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views found by id are kept here, so each id is looked up with findViewById once.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * A LinkedHashSet keeps the ids in the order they were added and drops duplicates.
     */
    private final Set<Integer> childClickIds = new LinkedHashSet<>();
    public View convertView;
    /**
     * Set only by BaseControlAdapter.onCreateViewHolder; a holder made elsewhere, such as a sticky
     * head, keeps null.
     */
    BaseControlAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setGravity(int viewId, int gravity) {
        TextView view = getView(viewId);
        view.setGravity(gravity);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setImageRes(int viewId, int imageRes, Context context) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url, Context context) {
        ImageView view = getView(viewId);
        GlideUtil.display(context, view, url);
        return this;
    }

    /**
     * Taps on this child view are reported to the list's RvClickListenerIml with the child as the
     * view.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        // Adding an id that is already there changes nothing.
        childClickIds.add(viewId);
        return this;
    }

    public BaseViewHolder addClickableView(int viewId) {
        return addOnClickListener(viewId);
    }

    Set<Integer> getChildClickIds() {
        return childClickIds;
    }

    /**
     * The row's index among the adapter's data rows (-1 for a header, footer or state row).
     */
    public int getItemPosition() {
        // Without an adapter the layout position is returned as it is. With one header and no
        // dividers, layout position 3 gives data index 2.
        return adapter == null ? getLayoutPosition() : adapter.getDataIndex(getLayoutPosition());
    }
}
