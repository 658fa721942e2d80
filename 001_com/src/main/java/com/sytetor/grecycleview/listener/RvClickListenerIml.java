/*
 * Passes every touch event the list sees to a gesture detector without consuming it, so scrolling
 * and the rows' own views keep working; a single tap up then runs dispatchTap. dispatchTap finds
 * the row under the finger and maps its position through a BaseWrapper when there is one. It then
 * tests the row's registered child ids in registration order before falling back to the row
 * itself. Subclasses override only the callbacks they need, and both do nothing by default.
 */
package com.sytetor.grecycleview.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.grecycleview.adapter.base.BaseAdapter;
import com.sytetor.grecycleview.adapter.wrapper.BaseWrapper;
import com.sytetor.grecycleview.viewholder.BaseViewHolder;

/**
 * Reports taps on the rows of a RecyclerView. The tap goes to onItemChildClick when it lands on a
 * visible, enabled child whose id the row registered with BaseViewHolder.addChildClickId, and to
 * onItemClick otherwise. Behind a BaseWrapper, the wrapped adapter and its own position are passed,
 * and taps on header and footer views are not reported.
 */
public abstract class RvClickListenerIml implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector is built lazily on the first event and rebuilt when the listener sees a
        // different RecyclerView, so dispatchTap reads views from the list that produced the tap.
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatchTap(event);
                    // The return value is ignored here, since onInterceptTouchEvent always returns
                    // false and the tap also reaches the row's own views.
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemClick(BaseAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseAdapter adapter, View view, int position) {
    }

    private void dispatchTap(MotionEvent e) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(itemView);
        // Skips rows whose adapter position is not known, such as a row being removed.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter listAdapter = recyclerView.getAdapter();
        BaseAdapter adapter;
        if (listAdapter instanceof BaseWrapper) {
            position = ((BaseWrapper) listAdapter).getInnerPosition(position);
            if (position < 0) {
                return;
            }
            adapter = ((BaseWrapper) listAdapter).getInnerAdapter();
        } else if (listAdapter instanceof BaseAdapter) {
            adapter = (BaseAdapter) listAdapter;
        } else {
            // Only BaseAdapters are reported, because both callbacks take one.
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (holder instanceof BaseViewHolder) {
            // The ids come from a LinkedHashSet, so when registered children overlap, the one
            // added first wins.
            for (int id : ((BaseViewHolder) holder).getChildClickIds()) {
                View child = itemView.findViewById(id);
                // A child that is missing, hidden or disabled is skipped, and the tap falls
                // through to onItemClick.
                if (child != null && child.isShown() && child.isEnabled() && contains(child, e)) {
                    onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        onItemClick(adapter, itemView, position);
    }

    private boolean contains(View child, MotionEvent e) {
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        recyclerView.getLocationInWindow(listLocation);
        child.getLocationInWindow(childLocation);
        // The event is in list coordinates; adding the list's window offset puts it in window
        // coordinates like the child's. Example: list at y 200 and tap at y 50 give 250, inside a
        // child spanning 240 to 290.
        float x = listLocation[0] + e.getX();
        float y = listLocation[1] + e.getY();
        return x >= childLocation[0] && x < childLocation[0] + child.getWidth()
                && y >= childLocation[1] && y < childLocation[1] + child.getHeight();
    }
}
