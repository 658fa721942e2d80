/*
 * Draws a sticky header view onto a RecyclerView canvas at a given offset. When the layout manager
 * clips to padding, calculateHeaderBounds first limits drawing to the padded area. The orientation
 * from OrientationProvider decides whether the right or the bottom edge of that area is pulled in.
 */
package com.sytetor.financing.base.sticky.rendering;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytetor.financing.base.sticky.calculation.DimensionCalculator;
import com.sytetor.financing.base.sticky.util.OrientationProvider;

public class HeaderRenderer {

    private final OrientationProvider orientationProvider;

    private final DimensionCalculator dimensionCalculator;

    /**
     * One scratch rectangle is shared by every drawHeader call, so one renderer draws one header
     * at a time.
     */
    private final Rect clipBounds = new Rect();

    private HeaderRenderer(OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    public HeaderRenderer(OrientationProvider orientationProvider) {
        this(orientationProvider, new DimensionCalculator());
    }

    public void drawHeader(RecyclerView parent, Canvas canvas, View header, Rect offset) {
        // Paired with restore below so the clip and translation do not carry into later drawing on
        // the same canvas.
        canvas.save();
        // When getClipToPadding() returns true, the header is clipped to the parent's padded area; otherwise it
        // may draw over the padding.
        if (parent.getLayoutManager().getClipToPadding()) {
            calculateHeaderBounds(clipBounds, parent, header);
            canvas.clipRect(clipBounds);
        }
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }

    private void calculateHeaderBounds(Rect bounds, RecyclerView parent, View header) {
        // Whatever initMargins leaves in bounds.right or bounds.bottom is read as an inset by the
        // set calls below. Java evaluates those arguments before set overwrites the rectangle.
        dimensionCalculator.initMargins(bounds, header);

        int orientation = orientationProvider.getOrientation(parent);
        if (orientation == RecyclerView.VERTICAL) {
            // Vertical lists pull in the right edge. With width 1080, right padding 16 and
            // bounds.right 8, the clip right is 1080 - 16 - 8 = 1056.
            bounds.set(parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - bounds.right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            bounds.set(parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom() - bounds.bottom);
        }
    }
}
