/*
 * Reads the app-level notification switch through NotificationManagerCompat and reports it to the
 * caller's listener. If notifications are on, or no dialog is wanted, the answer goes straight
 * back. Otherwise a two-button dialog is shown. Either button reports false; the second one first
 * opens the system details page of this app.
 */
package com.sytetor.financing.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.sytetor.financing.base.dialog.powfull.DialogFactory;

/**
 * Checks whether the app may post notifications (reservation reminders need them). When they are
 * off and a dialog is wanted, it offers the app's settings page first.
 */
public class NotificationCheckUtil {

    public interface NotificationCheckResultListener {
        void onResult(boolean open);
    }

    public static void check(final Context context, final NotificationCheckResultListener listener,
                             boolean showDialog, FragmentManager fragmentManager) {
        boolean open = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // Skipping the dialog still reports the real off state, so callers can decide for
        // themselves what to do.
        if (open || !showDialog) {
            listener.onResult(open);
            return;
        }
        DialogFactory.create(context, fragmentManager, "提示", "通知未开启，开启后才能收到提醒",
                "取消", "去开启",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onResult(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "package:" URI with this app's package name points the details
                        // screen at this app's own entry.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                        // Reports false even after opening settings, because the result reflects
                        // the state at check time, not what the user later does there.
                        listener.onResult(false);
                    }
                }, 0).showDialog();
    }
}
