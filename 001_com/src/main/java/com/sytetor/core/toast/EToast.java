/*
 * Builds a Toast from a given layout, puts the text into its android:id/message view, and wraps
 * the Toast for showing and cancelling.
 */
package com.sytetor.core.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义布局的 Toast。布局中 id 为 android:id/message 的 TextView 显示文字。
 */
public class EToast {
    private final Toast toast;

    private EToast(Toast toast) {
        this.toast = toast;
    }

    public static EToast makeText(Context context, String text, int duration, int layoutResId) {
        // Inflated without a parent, so the root view's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        TextView message = view.findViewById(android.R.id.message);
        // A layout without that TextView still shows, just without the text.
        if (message != null) {
            message.setText(text);
        }
        // The application context keeps the Toast from holding the passed context, such as an
        // Activity.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        return new EToast(toast);
    }

    public void show() {
        toast.show();
    }

    public void destory() {
        toast.cancel();
    }
}
