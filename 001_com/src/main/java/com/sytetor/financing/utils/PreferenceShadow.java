package com.sytetor.financing.utils;

import android.content.Context;

/**
 * Created once by the application: binds Preference to the application context.
 */
public class PreferenceShadow {

    public PreferenceShadow(Context context) {
        Preference.getInstance().init(context);
    }
}
