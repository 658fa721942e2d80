/*
 * Builds message dialogs with up to two buttons from the dialog_message layout.
 * createMessageDialog makes the dialog, and bindDialogContent fills in the title, message, button
 * labels, listeners and animation, then adjusts the layout for any missing parts. The other
 * factory methods call createMessageDialog with fixed arguments and may then pass a button to
 * setViewClickCancel. createMessageDialog returns null when the context is null.
 */
package com.sytetor.financing.common.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sytetor.core.util.IntentUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

public class DialogFactory {

    public static BasePowfullDialog createMessageDialog(Context context, FragmentManager fragmentManager, String title, String content, String btn1, String btn2,
                                                        View.OnClickListener btnLeftCl, View.OnClickListener btnRightCl, int animResourceId) {
        // Without a context no dialog is built and null is returned, so callers must check the
        // result.
        if (context == null) {
            return null;
        }
        BasePowfullDialog dialog = new BasePowfullDialog.Builder(R.layout.dialog_message, context, fragmentManager).builder();
        bindDialogContent(context, title, content, btn1, btn2, btnLeftCl, btnRightCl, animResourceId, dialog);
        return dialog;
    }

    private static void bindDialogContent(Context context, String title, String message, String btnLeftText, String btnRightText, View.OnClickListener btnLeftCl, View.OnClickListener btnRightCl, int animResourceId, BasePowfullDialog dialog) {
        // All texts, listeners and the animation id are set on the inner views before the layout
        // changes below; every wrapper here passes 0 as the animation id.
        dialog.setTextView(R.id.tv_dialog_title, title).setTextView(R.id.tv_dialog_message, message).setTextView(R.id.btn_dialog_left, btnLeftText).setTextView(R.id.btn_dialog_right, btnRightText).setDialogAnim(animResourceId).setViewOnClickListener(R.id.btn_dialog_left, btnLeftCl).setViewOnClickListener(R.id.btn_dialog_right, btnRightCl);
        // When either label is empty, as in the right-only dialogs that pass a null left label,
        // the divider between the two buttons is hidden.
        if (TextUtils.isEmpty(btnLeftText) || TextUtils.isEmpty(btnRightText)) {
            dialog.getInsideView(R.id.alert_dialog_line).setVisibility(View.GONE);
        }

        // With no title but a message, the message view gets a top margin of the dp_15 dimension
        // in pixels; the cast requires its parent to be a LinearLayout.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            View view = dialog.getInsideView(R.id.tv_dialog_message);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = ResUtil.getResDimensionPixelOffset(context, R.dimen.dp_15);
            view.setLayoutParams(layoutParams);
        }
    }


    public static BasePowfullDialog createRightCancelDialog(Context context, FragmentManager fragmentManager, String title, String content, String btn2) {
        // The left label and both listeners are null, so only the right button is labeled; that
        // button is then passed to setViewClickCancel.
        BasePowfullDialog dialog = DialogFactory.createMessageDialog(context, fragmentManager, title, content, null, btn2, null, null, 0);
        dialog.setViewClickCancel(R.id.btn_dialog_right);
        return dialog;
    }

    public static BasePowfullDialog createRightButtonDialog(Context context, FragmentManager fragmentManager, String title, String content, String btn2, View.OnClickListener btnRightCl) {
        BasePowfullDialog dialog = DialogFactory.createMessageDialog(context, fragmentManager, title, content, null, btn2, null, btnRightCl, 0);
        return dialog;
    }


    public static BasePowfullDialog createLeftCancelDialog(Context context, FragmentManager fragmentManager, String title, String content, View.OnClickListener btnRightCl) {
        // The fixed Chinese labels mean cancel on the left and confirm on the right; the left
        // button gets no listener and is passed to setViewClickCancel, while the right one runs
        // btnRightCl.
        BasePowfullDialog dialog = DialogFactory.createMessageDialog(context, fragmentManager, title, content, "取消", "确定", null, btnRightCl, 0);
        dialog.setViewClickCancel(R.id.btn_dialog_left);
        return dialog;
    }

    public static BasePowfullDialog createStoragePermissionDialog(final Context context, FragmentManager fragmentManager) {
        String content = "在设置-应用-示例理财-权限中开启存储功能，以正常使用功能";
        // Confirming opens the app's system settings page through IntentUtil, where the message
        // tells the user to enable storage; the cancel button has no listener. context is final so
        // the anonymous listener can capture it.
        BasePowfullDialog dialog = DialogFactory.createMessageDialog(context, fragmentManager, "提示", content, "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.gotoAppsSetting(context);
            }
        }, 0);
        return dialog;
    }


}
