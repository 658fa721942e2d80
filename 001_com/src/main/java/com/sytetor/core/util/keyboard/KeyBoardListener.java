package com.sytetor.core.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, by watching the visible height of
 * its window: a drop of more than a fifth of the root view's height counts as the keyboard.
 */
public class KeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        /** @param height the keyboard height in px */
        void keyBoardShow(int height);

        /** @param height the height of the keyboard that closed, in px */
        void keyBoardHide(int height);
    }

    private final View rootView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private OnSoftKeyBoardChangeListener listener;
    private int keyboardHeight;

    public KeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int height = rootView.getHeight() - visible.bottom;
                boolean shown = height > rootView.getHeight() / 5;
                if (shown && keyboardHeight == 0) {
                    keyboardHeight = height;
                    if (listener != null) {
                        listener.keyBoardShow(height);
                    }
                } else if (!shown && keyboardHeight != 0) {
                    int closed = keyboardHeight;
                    keyboardHeight = 0;
                    if (listener != null) {
                        listener.keyBoardHide(closed);
                    }
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Stops watching; call when the activity is destroyed.
     */
    public void onDestory() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }
}
