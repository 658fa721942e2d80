/*
 * Provides three ItemTouchUIUtil strategies for drawing a RecyclerView item while it is moved.
 * Gingerbread hides the real view on selection and draws a translated copy onto the canvas, while
 * Honeycomb moves the view itself through its translation. Lollipop extends Honeycomb by lifting
 * the item above its siblings on the first active frame. It keeps the old elevation in a view tag,
 * which its clearView restores and removes, so clearView must run before the next selection
 * captures a fresh value.
 */
package com.sytetor.financing.main.found.addratecard.drag;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;

import com.sytetor.financing.R;

//convenient util to delegate responsibility.
public class ItemTouchUIUtilImpl {

    static class Gingerbread implements ItemTouchUIUtil {

        /**
         * Saves and restores the canvas around the translation so the offset only affects this one
         * child and not anything drawn afterwards on the same canvas.
         */
        private void drawChildWithOffset(Canvas c, RecyclerView parent, View view, float dX,
                                         float dY) {
            c.save();
            c.translate(dX, dY);
            parent.drawChild(c, view, 0);
            c.restore();
        }

        @Override
        public void clearView(View view) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSelected(View view) {
            // Hides the real view so that only the offset copy drawn by onDraw or onDrawOver is
            // seen; clearView makes it visible again.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // State 2 is drawn in onDrawOver instead, and every other state is drawn here, so each frame
            // draws the child exactly once.
            if (actionState != 2) {
                drawChildWithOffset(c, parent, view, dX, dY);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {
            // Drawing in onDrawOver puts this state's copy on top of the other children, not
            // underneath them.
            if (actionState == 2) {
                drawChildWithOffset(c, parent, view, dX, dY);
            }
        }
    }

    /**
     * Passes dX and dY to the view instead of drawing on the canvas, so onSelected and onDrawOver do nothing
     * here.
     */
    static class Honeycomb implements ItemTouchUIUtil {

        @Override
        public void clearView(View view) {
            // Passes 0 to the same two calls that onDraw(Canvas...) feeds with dX and dY.
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
        }

        /**
         * Nothing to hide here, since the real view stays visible and is moved by translation.
         */
        @Override
        public void onSelected(View view) {

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            ViewCompat.setTranslationX(view, dX);
            ViewCompat.setTranslationY(view, dY);

        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {

        }

    }

    static class Lollipop extends Honeycomb {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                // A null tag means this is the first active frame of the current selection; later
                // frames skip this block, so the saved value stays the pre-lift elevation and is
                // not overwritten by the raised one.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // With siblings at elevations 0, 2 and 4, the item is raised to 5.
                    float newElevation = 1f + findMaxElevation(parent, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, parent, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Scans every attached child except the item itself; because max starts at 0, it returns 0
         * for no other children or for elevations that are all zero or negative.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            // The tag holds the boxed float from getElevation; the type check skips restoring if
            // something else was stored under the same id.
            if (originalElevation != null && originalElevation instanceof Float) {
                ViewCompat.setElevation(view, (Float) originalElevation);
            }
            // Clearing the tag lets the next selection capture the elevation again.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }


    }
}
