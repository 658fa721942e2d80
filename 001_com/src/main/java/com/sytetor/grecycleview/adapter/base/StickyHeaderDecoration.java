/*
 * Keeps one inflated, measured header view per header id. Each view is built on demand, bound by
 * the source, and dropped on any data change the adapter reports. getItemOffsets reserves a gap
 * above each row that starts a group. onDrawOver then draws headers on top: the first visible row
 * with a header gets a header pinned at the top, which the next group's header pushes up as it
 * nears, and each later group start gets its header drawn in its gap. Every child position passes
 * through positionOf, which maps list positions to the given adapter's positions.
 */
package com.sytetor.grecycleview.adapter.base;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.grecycleview.adapter.wrapper.BaseWrapper;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * Draws a group header above the first row of each group and keeps the current group's header
 * pinned at the top of the list. Rows with a negative header id get no header. Used by the group
 * adapters; positions are those of the given adapter, also when a BaseWrapper wraps it.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface HeaderSource {
        long getHeaderId(int position);

        void bindHeader(BaseViewHolder holder, int position);
    }

    private final RecyclerView.Adapter adapter;
    private final int headerLayoutId;
    private final HeaderSource source;

    /**
     * Header views by header id, dropped whenever the adapter's data changes.
     */
    private final LongSparseArray<View> headers = new LongSparseArray<>();

    public StickyHeaderDecoration(RecyclerView.Adapter adapter, int headerLayoutId, HeaderSource source) {
        this.adapter = adapter;
        this.headerLayoutId = headerLayoutId;
        this.source = source;
        // Cached header views were bound to old items, so any change clears them to avoid showing
        // stale text.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headers.clear();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                headers.clear();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                headers.clear();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                headers.clear();
            }
        });
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = positionOf(parent, view);
        if (position >= 0 && hasNewHeader(position)) {
            // Fetching the header also inflates, binds and measures it, so the gap equals the
            // height that onDrawOver draws.
            outRect.top = getHeaderView(parent, position).getMeasuredHeight();
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Becomes true once the topmost headered row has drawn the pinned header; after that only
        // rows that start a group draw.
        boolean pinned = false;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = positionOf(parent, child);
            if (position < 0 || source.getHeaderId(position) < 0) {
                continue;
            }
            boolean newHeader = hasNewHeader(position);
            // Rows inside the pinned group draw nothing, because their header is already shown at
            // the top.
            if (pinned && !newHeader) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int height = header.getMeasuredHeight();
            int top;
            if (!pinned) {
                // The topmost row's header stays at the top until the next group's header pushes
                // it up.
                top = newHeader ? Math.max(parent.getPaddingTop(), child.getTop() - height) : parent.getPaddingTop();
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = positionOf(parent, next);
                    if (nextPosition < 0 || !hasNewHeader(nextPosition)) {
                        continue;
                    }
                    // Example: pinned top 0 and height 40, with the next group row at top 70 and a
                    // header 40 high: nextTop is 30, which is below 40, so top becomes -10 and the
                    // two headers touch.
                    int nextTop = next.getTop() - getHeaderView(parent, nextPosition).getMeasuredHeight();
                    if (nextTop < top + height) {
                        top = nextTop - height;
                    }
                    // Only the first following group start can push; any later ones are further
                    // down.
                    break;
                }
                pinned = true;
            } else {
                // Later group starts draw in the gap getItemOffsets left, directly above their
                // row.
                top = child.getTop() - height;
            }
            c.save();
            // The header is laid out at 0,0 with the inner width, so the canvas moves by the left
            // padding and the computed top.
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    private int positionOf(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        RecyclerView.Adapter listAdapter = parent.getAdapter();
        // When the list's adapter is a wrapper around this adapter, list positions are mapped
        // through getInnerPosition.
        if (listAdapter instanceof BaseWrapper && ((BaseWrapper) listAdapter).getInnerAdapter() == adapter) {
            return ((BaseWrapper) listAdapter).getInnerPosition(position);
        }
        // Any other adapter, or a position past this adapter's data, counts as no row.
        return listAdapter == adapter && position < adapter.getItemCount() ? position : -1;
    }

    private boolean hasNewHeader(int position) {
        long headerId = source.getHeaderId(position);
        // Ids are compared only with the row above, so equal ids that are apart in the list form
        // separate groups; they still share one cached view.
        return headerId >= 0 && (position == 0 || source.getHeaderId(position - 1) != headerId);
    }

    private View getHeaderView(RecyclerView parent, int position) {
        long headerId = source.getHeaderId(position);
        View header = headers.get(headerId);
        if (header == null) {
            header = LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
            // Bound with the first position that asked for this id; later rows with the same id
            // reuse that binding until the cache is cleared.
            source.bindHeader(new BaseViewHolder(header), position);
            headers.put(headerId, header);
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Re-measures only when the inner width differs or the header requested layout, for
        // instance after a resize.
        if (header.getWidth() != width || header.isLayoutRequested()) {
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // getChildMeasureSpec honours the header's own layout params: match_parent takes the
            // full inner width, and wrap_content takes at most that width.
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, lp.width);
            // An UNSPECIFIED height lets the header take its natural height.
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, lp.height);
            header.measure(widthSpec, heightSpec);
            // Laid out at the origin; onDrawOver places it with a canvas translation instead.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }
}
