// Stand-in for FlycoTabLayout's UnreadMsgUtils (not served by any registry): shows a MsgView as a
// dot (num <= 0) or a count, and sizes it.
package com.flyco.tablayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/**
 * Shows a MsgView as a dot when num is zero or less, else as the count capped at "99+"; without
 * layout params only the text is set.
 */
public class UnreadMsgUtils {

    private UnreadMsgUtils() {
    }

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        if (num <= 0) {
            msgView.setText("");
            if (lp != null) {
                setSize(msgView, dp(msgView, 5));
            }
        } else {
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            if (lp != null) {
                int height = dp(msgView, 18);
                lp.height = height;
                lp.width = num < 10 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
                int padding = num < 10 ? 0 : dp(msgView, 5);
                msgView.setPadding(padding, 0, padding, 0);
                msgView.setLayoutParams(lp);
            }
        }
    }

    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }

    private static int dp(View view, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics()) + 0.5f);
    }
}
