/*
 * hasDivider decides for each row whether a divider follows it. getItemOffsets uses that answer to
 * reserve space under the row, and onDraw uses it to paint there, so spacing and drawing agree.
 * Rows are checked against the adapter given to the Builder, or else the list's current adapter,
 * and behind a BaseWrapper the check runs on the wrapped adapter's positions. For group adapters
 * the divider is left out where the next row has a non-negative header id that differs from this
 * row's. The Builder turns resource ids into pixels and colours before construction.
 */
package com.sytetor.grecycleview.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.adapter.base.BaseGroupAdapter;
import com.sytetor.grecycleview.adapter.tree.BaseTreeGroupAdapter;
import com.sytetor.grecycleview.adapter.wrapper.BaseWrapper;

/**
 * Draws a divider below each data row except the last one. Header and footer rows of a
 * BaseWrapper get none, and neither does the last row of a sticky group, where the next group's
 * header follows. The divider can be indented by a left padding and by a margin on both sides; the
 * indented part is filled with the background colour when one is set.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null unless setAdapter was called; the list's adapter is then read on every check.
     */
    private final RecyclerView.Adapter adapter;
    private final int size;
    private final int paddingLeft;
    private final int margin;
    private final Paint dividerPaint = new Paint();
    /**
     * Null when no background colour was set, and the indented strip is then left unpainted.
     */
    private final Paint backgroundPaint;

    private DividerDecoration(Builder builder) {
        this.adapter = builder.adapter;
        this.size = builder.size;
        this.paddingLeft = builder.paddingLeft;
        this.margin = builder.margin;
        dividerPaint.setColor(builder.color);
        if (builder.hasBackgroundColor) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(builder.backgroundColor);
        } else {
            backgroundPaint = null;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, equal to the divider height, and only for rows that get a
        // divider.
        outRect.set(0, 0, 0, hasDivider(parent, view) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the divider under a moving row. Example: a row ending at
            // 300 with a 4 px bottom margin and size 1 draws from 304 to 305.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + size;
            if (backgroundPaint != null) {
                c.drawRect(left, top, right, bottom, backgroundPaint);
            }
            // Example: with no list padding, width 1080, paddingLeft 48 and margin 16, the divider
            // spans x 64 to 1064, and the background fills 0 to 1080 beneath it.
            c.drawRect(left + paddingLeft + margin, top, right - margin, bottom, dividerPaint);
        }
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter listAdapter = adapter != null ? adapter : parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || listAdapter == null) {
            return false;
        }
        RecyclerView.Adapter dataAdapter = listAdapter;
        if (listAdapter instanceof BaseWrapper) {
            position = ((BaseWrapper) listAdapter).getInnerPosition(position);
            dataAdapter = ((BaseWrapper) listAdapter).getInnerAdapter();
        }
        // Rules out header and footer rows, which map to -1, and the last data row, which has no
        // next row to compare with.
        if (position < 0 || position >= dataAdapter.getItemCount() - 1) {
            return false;
        }
        if (dataAdapter instanceof BaseGroupAdapter) {
            BaseGroupAdapter group = (BaseGroupAdapter) dataAdapter;
            // Example: header ids 3, 3, 4 give a divider after row 0 but not after row 1; a
            // negative next id always gets one.
            return group.getHeaderId(position + 1) < 0 || group.getHeaderId(position) == group.getHeaderId(position + 1);
        }
        // Tree groups count only while sticky; otherwise every data row but the last gets a
        // divider.
        if (dataAdapter instanceof BaseTreeGroupAdapter && ((BaseTreeGroupAdapter) dataAdapter).isSticky()) {
            BaseTreeGroupAdapter group = (BaseTreeGroupAdapter) dataAdapter;
            return group.getHeaderId(position + 1) < 0 || group.getHeaderId(position) == group.getHeaderId(position + 1);
        }
        return true;
    }

    /**
     * Every setter takes a colour or dimension resource id.
     */
    public static class Builder {
        private final Context context;
        private RecyclerView.Adapter adapter;
        /**
         * Defaults used when the matching setter is not called.
         */
        private int size = 1;
        private int color = 0xFFE5E5E5;
        private int paddingLeft;
        private int margin;
        /**
         * Kept apart from backgroundColor, since any int, including 0, is a valid colour.
         */
        private boolean hasBackgroundColor;
        private int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Colour of the indented part beside the divider.
         */
        public Builder setBackgroundColorRes(int colorRes) {
            this.backgroundColor = ContextCompat.getColor(context, colorRes);
            this.hasBackgroundColor = true;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * Indent at the left end only.
         */
        public Builder setPaddingLeftRes(int dimenRes) {
            this.paddingLeft = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Indent at both ends.
         */
        public Builder setMargin(int dimenRes) {
            this.margin = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Divider height; 1 px by default.
         */
        public Builder setSizeRes(int dimenRes) {
            this.size = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Needed only when the decoration must read a different adapter from the one set on the
         * list.
         */
        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
