/*
 * Static helpers that build a message dialog from the dialog_message layout. They fill title,
 * message and both button texts, apply an alignment and attach the two click listeners. The shared
 * create method hides the divider line when either button text is empty. The simpler variants then
 * hide the left button.
 */
package com.sytetor.financing.base.dialog.powfull;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.sytetor.financing.R;

/**
 * 工厂模式,创建对话框的工具类。
 */

public class DialogFactory {

    /**
     * Listeners are attached after build, on the built dialog. A null listener is passed on
     * unchanged.
     */
    public static BasePowfullDialog create(Context context, FragmentManager fm,
                                           String title, String desc,
                                           String lText, String rText,
                                           View.OnClickListener lListener, View.OnClickListener rListener,
                                           int alignment) {
        BasePowfullDialog dialog = new BasePowfullDialog
                .Builder(R.layout.dialog_message, context, fm)
                .setText(R.id.tv_dialog_title, title)
                .setText(R.id.tv_dialog_message, desc)
                .setText(R.id.btn_dialog_left, lText)
                .setText(R.id.btn_dialog_right, rText)
                .setAlignment(alignment)
                .build()
                .setOnClickListener(R.id.btn_dialog_left, lListener)
                .setOnClickListener(R.id.btn_dialog_right, rListener);
        // The line separates two buttons, so it is removed when either label is null or empty.
        if (TextUtils.isEmpty(lText) || TextUtils.isEmpty(rText)) {
            dialog.findView(R.id.alert_dialog_line).setVisibility(View.GONE);
        }
        return dialog;
    }

    public static BasePowfullDialog createSimple(Context context, FragmentManager fm,
                                                 String title, String desc) {

        // Left text is null, so create hides the divider line. The left button is then hidden as
        // well.
        BasePowfullDialog dialog = create(context, fm, title, desc, null, "确定", null, null,0);
        dialog.hideView(R.id.btn_dialog_left);
        return dialog;
    }

    /**
     * Both labels are non-empty, so create keeps the divider; only the left button is hidden
     * afterwards. Only the right button receives the listener.
     */
    public static BasePowfullDialog createWithListener(Context context, FragmentManager fm,
                                                       String title, String desc,
                                                       View.OnClickListener listener) {
        BasePowfullDialog dialog = create(context, fm, title, desc, "取消", "确定", null, listener,0);
        dialog.hideView(R.id.btn_dialog_left);
        return dialog;
    }

    public static BasePowfullDialog createSingleButton(Context context, FragmentManager fm,
                                                       String title, String desc, String btnText) {
        // Left text is null, so the divider is hidden, and then the left button is hidden.
        BasePowfullDialog dialog = create(context, fm, title, desc, null, btnText, null, null,0);
        dialog.hideView(R.id.btn_dialog_left);
        return dialog;
    }
}
