// Stand-in for the XG push SDK's XGPushManager (not served by any registry). There is no push
// service here: registerPush answers at once with a local token-like value (no network) and keeps
// the bound account on the device, and onActivityStarted reports a notification click only when the
// activity's start intent carries EXTRA_CLICKED_CUSTOM_CONTENT.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.util.UUID;

public class XGPushManager {

    /**
     * Start-intent extra that marks a start from a clicked notification; its value is the
     * notification's custom content (JSON key/value text, may be empty).
     */
    public static final String EXTRA_CLICKED_CUSTOM_CONTENT = "xg_push_clicked_custom_content";

    private static final String STORE = "xg_push_stand_in";

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        registerPush(context, null, callback);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (account != null) {
            registerPush(context, account);
        }
        if (callback != null) {
            callback.onSuccess(localToken(context), 0);
        }
    }

    /** Binds the device to an account; "*" unbinds. Without a push service the binding is only kept on the device. */
    public static void registerPush(Context context, String account) {
        SharedPreferences.Editor store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
        if ("*".equals(account)) {
            store.remove("account");
        } else {
            store.putString("account", account);
        }
        store.apply();
    }

    /** For tests: the account this device is bound to, or null. */
    public static String boundAccount(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("account", null);
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CLICKED_CUSTOM_CONTENT)) {
            return null;
        }
        return new XGPushClickedResult(0L, intent.getStringExtra(EXTRA_CLICKED_CUSTOM_CONTENT));
    }

    private static String localToken(Context context) {
        byte[] seed = context.getPackageName().getBytes(Charset.forName("UTF-8"));
        return UUID.nameUUIDFromBytes(seed).toString().replace("-", "");
    }
}
