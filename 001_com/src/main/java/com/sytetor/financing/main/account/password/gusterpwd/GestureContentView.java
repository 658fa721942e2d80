package com.sytetor.financing.main.account.password.gusterpwd;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the gesture pad, width x width, and puts it into the screen's container.
 */
public class GestureContentView extends FrameLayout {

    private final GestureDrawline drawline;
    private final int width;

    public GestureContentView(Context context, boolean isVerify, String password, int width,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        this.width = width;
        drawline = new GestureDrawline(context, isVerify, password, callBack);
        addView(drawline, new LayoutParams(width, width));
    }

    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(width, width));
    }

    /**
     * Leaves the finished gesture on screen for the given time, then clears the pad for the next
     * one.
     */
    public void clearDrawingAfter(long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                drawline.clearDrawing();
            }
        }, delayMillis);
    }
}
