// Stand-in for the LianLian payment SDK's MobileSecurePayer (its authorised-payment call), which
// can't be had here. Written from the app's caller. Like every billing stand-in it answers unpaid.
package com.sytetor.financing.lianlian;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class MobileSecurePayer {

    /**
     * Sends the result to the handler as message {@code what}, its obj the result JSON string:
     * always a failure ("ret_code" other than "0000"), nothing is paid.
     */
    public boolean payAuth(String payInfo, Handler handler, int what, Activity activity, boolean isTest) {
        Message message = handler.obtainMessage(what, "{\"ret_code\":\"9999\",\"ret_msg\":\"未支付\"}");
        handler.sendMessage(message);
        return true;
    }
}
