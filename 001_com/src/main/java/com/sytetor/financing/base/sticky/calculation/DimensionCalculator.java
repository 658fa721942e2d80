package com.sytetor.financing.base.sticky.calculation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Margins of a header view.
 */
public class DimensionCalculator {

    /**
     * Sets the rect to the view's margins, or to 0 when its layout params carry none.
     */
    public void initMargins(Rect margins, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
            margins.set(mp.leftMargin, mp.topMargin, mp.rightMargin, mp.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
