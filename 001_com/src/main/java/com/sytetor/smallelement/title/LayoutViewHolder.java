/*
 * Inflates one layout and offers chainable setters that find views by id, caching each lookup in a
 * SparseArray. Every setter ignores ids with no matching view. Text and image setters hide the
 * view for empty input, while size, color, background and listener setters treat 0 or null as
 * leave unchanged.
 */
package com.sytetor.smallelement.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytetor.core.util.ResUtil;

public class LayoutViewHolder {
    private final SparseArray<View> views;
    private View rootView;

    public LayoutViewHolder(Context context, int layoutId) {
        this.views = new SparseArray();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params from XML are not applied here;
        // AbsTitleBar attaches the view to its container later.
        rootView = layoutInflater.inflate(layoutId, null, false);
    }

    public View getContentView() {
        return rootView;
    }

    /**
     * The cast is unchecked: asking for a TextView on an id that holds an ImageView fails with
     * ClassCastException where the result is assigned.
     */
    public <T extends View> T getView(int viewId) {
        View rootView = this.views.get(viewId);
        if (rootView == null) {
            rootView = this.rootView.findViewById(viewId);
            // A missing id stores null, so the next get misses again and findViewById runs every
            // time.
            this.views.put(viewId, rootView);
        }

        return (T) rootView;
    }

    /**
     * Visibility follows the text: "" or null sets GONE, anything else VISIBLE.
     */
    public LayoutViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        if (view != null) {
            if (!TextUtils.isEmpty(text)) {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public LayoutViewHolder setTextSize(int viewId, int textSizeRes) {
        TextView view = getView(viewId);
        if (view != null && textSizeRes != 0) {
            // The size is applied in pixels, so the value from ResUtil.getResDimen is used
            // without further scaling.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getResDimen(view.getContext(), textSizeRes));
        }
        return this;
    }

    public LayoutViewHolder setTextColor(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        if (view != null && textColorRes != 0) {
            view.setTextColor(ResUtil.getResColor(view.getContext(), textColorRes));
        }

        return this;
    }

    public LayoutViewHolder setBackgroundResource(int viewId, int resId) {
        View view = getView(viewId);
        if (view != null && resId != 0) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public LayoutViewHolder setBackgroundColor(int viewId, int backgroundColor) {
        View view = getView(viewId);
        if (view != null && backgroundColor != 0) {
            view.setBackgroundColor(ResUtil.getResColor(view.getContext(), backgroundColor));
        }
        return this;
    }

    /**
     * 0 hides the image; any other id shows it.
     */
    public LayoutViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        if (view != null) {
            if (resId != 0) {
                view.setVisibility(View.VISIBLE);
                view.setImageResource(resId);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * A null listener leaves any existing one in place, so this method cannot clear a listener.
     */
    public LayoutViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
