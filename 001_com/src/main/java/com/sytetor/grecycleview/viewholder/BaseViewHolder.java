/*
 * Caches each child view it looks up by id in a SparseArray, so repeated setter calls during
 * binding reuse views already found. Each setter fetches its view through getView, casts it to the
 * type it needs and returns this for chaining. The holder also carries the child click ids that
 * RvClickListenerIml reads to tell a tap on a child from a tap on the row.
 */
package com.sytetor.grecycleview.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Row holder with a view cache and chainable setters keyed by view id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both name the row's root view, the same object as itemView.
     */
    public View convertView;
    public View rootView;

    /**
     * Found views stay cached for the holder's lifetime; an id that finds nothing is stored as
     * null and so is searched again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Ids registered by addChildClickId; the adapter clears them before each bind.
     */
    private final Set<Integer> childClickIds = new LinkedHashSet<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
        this.rootView = itemView;
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so the view must exist and have the type the caller expects;
        // otherwise the caller fails, for example with a ClassCastException or
        // NullPointerException in setText.
        return (V) view;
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

    /**
     * false hides the view with GONE.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setImageResId(int viewId, int resId, Context context) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url, Context context) {
        ImageView view = getView(viewId);
        // Glide ties the load to the given context and sets the image into the view when it
        // arrives.
        Glide.with(context).load(url).into(view);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that are not Checkable are left unchanged.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * A tap inside a registered child goes to RvClickListenerIml.onItemChildClick instead of
     * onItemClick.
     */
    public BaseViewHolder addChildClickId(int viewId) {
        // Being a set, it adds an id only once even when the same id is registered on every bind.
        childClickIds.add(viewId);
        return this;
    }

    public Set<Integer> getChildClickIds() {
        // Returns the holder's own set, which RvClickListenerIml iterates during a tap.
        return childClickIds;
    }
}
