package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.utils.ILog;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 7: sharing to WeChat and opening it. WeChat is not on this phone: the WeChat SDK's answer to the
 * app (it checks for WeChat before sending) ends the way out; the way back is WeChat's answer sent
 * through the SDK's own channel to WXEntryActivity.
 */
public class ShareTest extends Cross {

    private final List<String> sdkLog = new ArrayList<>();

    @Before
    public void logToList() {
        Log.setLogImpl(new ILog() {
            @Override public void v(String tag, String msg) { sdkLog.add(msg); }
            @Override public void d(String tag, String msg) { sdkLog.add(msg); }
            @Override public void i(String tag, String msg) { sdkLog.add(msg); }
            @Override public void w(String tag, String msg) { sdkLog.add(msg); }
            @Override public void e(String tag, String msg) { sdkLog.add(msg); }
        });
    }

    @After
    public void logOff() {
        Log.setLogImpl(null);
    }

    /** The invitation is handed to the SDK; WeChat's "shared" answer becomes the app's event and the server counts the share. */
    @Test
    public void shareToFriendIsCounted() throws Exception {
        Cross.loggedIn(phone, server);
        phone.tap("rb_found");
        phone.settle();
        phone.tap("邀请好友");
        phone.settle();
        assertEquals("LotteryActivity", phone.top().getClass().getSimpleName());
        phone.tap("微信好友");
        phone.settle();
        assertTrue(sdkLog.toString(), sdkLog.contains("sendReq failed for wechat app signature check failed"));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = "transaction_lottery_friend";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = phone.top().getPackageName();
        args.bundle = answer;
        MMessageActV2.send(phone.top(), args);
        phone.settle();
        assertEquals("LotteryActivity", phone.top().getClass().getSimpleName());

        String ticket = CacheCoreFactory.getPreferenceCache(phone.top()).load(String.class, "ticket");
        JsonObject data = new JsonParser().parse(post("inviteFriend/index/v1.1.0", "offset=0&pageSize=10", ticket))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("1", data.get("totalNum").getAsString());
    }

    /** Without WeChat the official-account page says so instead of opening it. */
    @Test
    public void officialAccountNeedsWeChat() throws Exception {
        Cross.loggedIn(phone, server);
        phone.tap("img_set");
        phone.settle();
        phone.tap("官方微信");
        phone.settle();
        phone.tap("打开微信");
        phone.settle();
        assertTrue(shows("你未安装微信客户端"));
    }
}
