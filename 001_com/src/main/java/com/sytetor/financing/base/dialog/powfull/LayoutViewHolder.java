/*
 * Inflates a layout once and caches views by id. setText and setOnClickListener return the holder
 * so that calls can be chained.
 */
package com.sytetor.financing.base.dialog.powfull;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LayoutViewHolder {

    /**
     * Null lookups are stored too, but get returns null for them, so a missing id is searched
     * again on each call.
     */
    private final SparseArray<View> viewCache = new SparseArray<View>();
    public View rootView;

    /**
     * Inflates without a parent, so the root's layout params are not applied until it is attached.
     */
    public LayoutViewHolder(Context context, int layoutId) {
        rootView = LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * A null or empty value hides the view instead of clearing its text.
     */
    public LayoutViewHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        if (view != null) {
            if (!TextUtils.isEmpty(value)) {
                view.setText(value);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return this;

    }

    /**
     * A null listener leaves any existing listener in place.
     */
    public LayoutViewHolder setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        if (view != null && clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        return this;
    }
}
