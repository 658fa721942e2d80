/*
 * Abstracts how the sticky-header code reads a RecyclerView's orientation and whether its layout
 * is reversed.
 */
package com.sytetor.financing.base.sticky.util;

import android.support.v7.widget.RecyclerView;

public interface OrientationProvider {

    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);

}
