/*
 * Gives a RecyclerView's orientation and reverse-layout flag by reading them from its
 * LinearLayoutManager, and rejects any other layout manager.
 */
package com.sytetor.financing.base.sticky.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutOrientationProvider implements OrientationProvider {

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checked before the cast, so a wrong layout manager fails with a descriptive
        // IllegalStateException instead of a ClassCastException. A null manager also fails this
        // instanceof check.
        ensureLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        ensureLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    private void ensureLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
