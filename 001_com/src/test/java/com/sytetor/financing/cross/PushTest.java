/*
 * Checks push registration in three steps. Reaching the main screen stores a push token while no
 * account is bound. Logging in binds the MD5 of the member's number as the account. A launcher
 * intent carrying a clicked notification's custom content then opens the page that its urlType
 * names.
 */
package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.start.splash.SplashActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;

/** Job 6: push registration at start and at login, and a notification click opening the page it names. */
public class PushTest extends Cross {

    @Test
    public void registeredThenClickOpensPage() throws Exception {
        Session.toMain(phone);
        // The token is saved under xg_token by the start sequence alone, before any login.
        assertNotNull(CacheCoreFactory.getPreferenceCache(phone.top()).load(String.class, "xg_token"));
        assertNull(XGPushManager.boundAccount(phone.top()));
        phone.tap("rb_mine");
        phone.settle();
        Session.login(phone, server, Cross.MEMBER);
        // The bound account is the MD5 of the member's number, never the raw number.
        assertEquals(StrOperationUtil.md5(Cross.MEMBER), XGPushManager.boundAccount(phone.top()));

        // Only urlType decides the page here: push112 leads to TradeRecordActivity, with the title
        // and URL left empty.
        phone.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(phone.top(), SplashActivity.class)
                .putExtra(XGPushManager.EXTRA_CLICKED_CUSTOM_CONTENT, "{\"urlType\":\"push112\",\"urlTitle\":\"\",\"urlString\":\"\"}"));
        assertEquals("TradeRecordActivity", phone.top().getClass().getSimpleName());
    }
}
