package com.sytetor.financing.main.found.addratecard.drag;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Drag of a rate card onto the "in use" area at the top of the list, on the support
 * ItemTouchHelper. While a card is dragged the callback's onDragMove gets the offsets (its
 * actionState is 1 while the finger is down, 0 while the card settles) and may flag the card as
 * over the use area. A card let go over the use area is reported to the OnDragUpListener and the
 * drop is pending until the screen sets it done or rolls it back.
 */
public class ItemTouchHelper extends android.support.v7.widget.helper.ItemTouchHelper {

    public interface OnDragUpListener {
        void onDragUp(RecyclerView.ViewHolder viewHolder);
    }

    private OnDragUpListener onDragUpListener;
    private boolean overUseArea;
    private boolean pending;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder dropped;

    public ItemTouchHelper(Callback callback) {
        super(callback);
        callback.helper = this;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setOnDragUpListener(OnDragUpListener listener) {
        this.onDragUpListener = listener;
    }

    public void setOverUseArea(boolean overUseArea) {
        this.overUseArea = overUseArea;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Undoes a pending drop: the card goes back to its row as it was.
     */
    public void rollback() {
        pending = false;
        overUseArea = false;
        if (recyclerView != null && recyclerView.getAdapter() != null && dropped != null
                && dropped.getAdapterPosition() != RecyclerView.NO_POSITION) {
            recyclerView.getAdapter().notifyItemChanged(dropped.getAdapterPosition());
        }
        dropped = null;
    }

    private void onReleased(RecyclerView.ViewHolder viewHolder) {
        if (overUseArea && !pending) {
            pending = true;
            dropped = viewHolder;
            if (onDragUpListener != null) {
                onDragUpListener.onDragUp(viewHolder);
            }
        }
    }

    public abstract static class Callback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {
        private ItemTouchHelper helper;
        private RecyclerView.ViewHolder dragged;

        /**
         * The dragged card moved by (dX, dY); true when the callback drew it itself.
         */
        public boolean onDragMove(float dX, float dY, int actionState) {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ACTION_STATE_DRAG) {
                dragged = viewHolder;
            } else if (actionState == ACTION_STATE_IDLE && dragged != null) {
                RecyclerView.ViewHolder released = dragged;
                dragged = null;
                if (helper != null) {
                    helper.onReleased(released);
                }
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ACTION_STATE_DRAG && onDragMove(dX, dY, isCurrentlyActive ? 1 : 0)) {
                return;
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
