/*
 * Draws the group headers of a vertical list as a RecyclerView decoration. The adapter supplies a
 * group id for each position, and startsGroup treats a row as the start of a group when its id
 * differs from the previous row's. getHeader creates, binds, measures and lays out one header view
 * per id, then caches it, so each header is bound only once until invalidateHeaders.
 * getItemOffsets leaves a gap above the first row of each group. onDrawOver draws each header
 * through HeaderRenderer over the list, keeping the top child's header at the top padding until
 * the next group's header pushes it up.
 */
package com.sytetor.financing.base.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sytetor.financing.base.sticky.rendering.HeaderRenderer;
import com.sytetor.financing.base.sticky.util.LinearLayoutOrientationProvider;

/**
 * Draws the group headers of a vertical list: each group's header above its first row, and the
 * header of the top row stuck to the top, pushed up by the next group's header.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    private final HeaderRenderer renderer = new HeaderRenderer(new LinearLayoutOrientationProvider());
    /**
     * Keyed by group id, so a header whose data changes keeps its old content until
     * invalidateHeaders is called.
     */
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the cached header views, so they are built and bound again.
     */
    public void invalidateHeaders() {
        headerViews.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The gap equals the header's measured height and is added only above the first row of a
        // group, so the other rows sit flush.
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int count = parent.getChildCount();
        Rect offset = new Rect();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            // The top child always draws its group's header, even in the middle of a group, which
            // makes it stick; every other child draws a header only if it starts a group.
            if (i != 0 && !startsGroup(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            // The header's natural place is directly above its row, in the gap left by
            // getItemOffsets.
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                // For example, with top padding 0, a child top of -30 and a 40-pixel header, the
                // natural top of -70 is raised to 0.
                top = Math.max(parent.getPaddingTop(), top);
                // the next group's header pushes this one up
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && startsGroup(nextPosition)) {
                        int nextHeaderTop = next.getTop() - getHeader(parent, nextPosition).getHeight();
                        // For example, if the next group's row top is 70 and its header is 40,
                        // that header starts at 30, so top becomes min(0, 30 - 40) = -10 and the
                        // stuck header slides up by 10.
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        // Only the first group start below the top child can push the stuck
                        // header.
                        break;
                    }
                }
            }
            offset.set(child.getLeft(), top, 0, 0);
            renderer.drawHeader(parent, canvas, header, offset);
        }
    }

    private boolean startsGroup(int position) {
        long id = adapter.getHeaderId(position);
        if (id < 0) {
            return false;
        }
        // For example, ids [1, 1, 2] mean positions 0 and 2 start groups.
        return position == 0 || adapter.getHeaderId(position - 1) != id;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headerViews.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            // The header is bound with the position of the first row that asks for this id.
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                // Gives the header layout parameters if it has none, because getChildMeasureSpec
                // below reads them.
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The header is measured as a child of the list. For example, a 1080-wide list with 16
            // padding on each side gives a MATCH_PARENT header exactly 1048, and the unbounded
            // height lets WRAP_CONTENT take its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // The header never joins the view tree, so it is measured and laid out here by hand;
            // without this its height would be 0 and no gap would open.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(id, header);
        }
        return header;
    }
}
