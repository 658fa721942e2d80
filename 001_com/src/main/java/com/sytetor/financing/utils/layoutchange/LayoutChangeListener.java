package com.sytetor.financing.utils.layoutchange;

import android.view.View;

/**
 * Tells the soft keyboard showing or hiding from a root view's layout changes: the view's bottom
 * moving up by more than the threshold (px) is "shown", moving back down by more is "hidden".
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {

    public interface OnChangeListener {
        void onKeyboardShow(ChangeData data);

        void onKeyboardHide(ChangeData data);
    }

    private final OnChangeListener listener;
    private final int threshold;

    public LayoutChangeListener(OnChangeListener listener, int threshold) {
        this.listener = listener;
        this.threshold = threshold;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom == 0 || bottom == 0) {
            return;
        }
        if (oldBottom - bottom > threshold) {
            listener.onKeyboardShow(new ChangeData(oldBottom, bottom));
        } else if (bottom - oldBottom > threshold) {
            listener.onKeyboardHide(new ChangeData(oldBottom, bottom));
        }
    }
}
