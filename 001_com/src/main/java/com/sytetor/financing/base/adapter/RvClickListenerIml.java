/*
 * Turns the raw touches a RecyclerView passes to its item-touch listeners into row taps and long
 * presses, and never consumes the touches itself. onInterceptTouchEvent feeds every event to a
 * gesture detector. That detector's tap and long-press callbacks both call dispatch, which finds
 * the row under the touch, converts its adapter position to a data position through
 * BaseControlAdapter, and picks the reported view. The recyclerView and gestureDetector fields are
 * set together on the first intercepted event, and dispatch depends on both. Subclasses must
 * implement onItemClick, while onItemLongClick does nothing unless overridden.
 */
package com.sytetor.financing.base.adapter;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on the rows of a list fed by a BaseControlAdapter. A tap on a
 * visible, enabled child the row registered with BaseViewHolder.addOnClickListener reports that
 * child; any other tap reports the row's view. The position is the row's data index (for a header
 * negative, for a footer or state row the data count or more).
 */
public abstract class RvClickListenerIml implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public abstract void onItemClick(BaseDataAdapter adapter, View view, int position);

    public void onItemLongClick(BaseDataAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector is rebuilt when events start coming from a different RecyclerView, so
        // dispatch always looks up rows in the list that produced the event.
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the row and its children still get every
        // touch and this listener only observes.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch that lands between rows, or on a list whose adapter is not a BaseControlAdapter,
        // reports nothing.
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseControlAdapter)) {
            return;
        }
        int adapterPosition = recyclerView.getChildAdapterPosition(itemView);
        // A row with no adapter position, such as one that is being removed, reports nothing.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        BaseControlAdapter adapter = (BaseControlAdapter) recyclerView.getAdapter();
        int position = adapter.getDataIndex(adapterPosition);
        // When getDataIndex is negative, the position is measured from the first data row instead.
        // For example, with 2 headers, adapter position 0 gives -2, and adapter position 7 with 5
        // data rows gives 5.
        if (position < 0) {
            position = adapterPosition - adapter.getHeaderCount();
        }
        View target = itemView;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (holder instanceof BaseViewHolder) {
            // Children are tried in the order getChildClickIds returns them and the first one
            // containing the touch wins; hidden or disabled children are skipped, so the row is
            // reported instead.
            for (int id : ((BaseViewHolder) holder).getChildClickIds()) {
                View child = itemView.findViewById(id);
                if (child != null && child.isShown() && child.isEnabled() && contains(child, e)) {
                    target = child;
                    break;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, target, position);
        } else {
            onItemClick(adapter, target, position);
        }
    }

    /**
     * The event coordinates are relative to the list, so the list's window offset is added to
     * compare them with the child's window position. For example, a list at window (0,200) and a
     * touch at (50,30) give (50,230), which falls inside a 100x40 child at (40,220); the right and
     * bottom edges are exclusive.
     */
    private boolean contains(View child, MotionEvent e) {
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        recyclerView.getLocationInWindow(listLocation);
        child.getLocationInWindow(childLocation);
        float x = listLocation[0] + e.getX();
        float y = listLocation[1] + e.getY();
        return x >= childLocation[0] && x < childLocation[0] + child.getWidth()
                && y >= childLocation[1] && y < childLocation[1] + child.getHeight();
    }
}
