package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sytetor.financing.common.activity.StaticWebActivity;

import org.junit.Test;

/**
 * Job 11: the help page from the mine tab; from the settings the about screen (the version text, the
 * service number called, the service agreement page) and the official WeChat screen (no WeChat on the phone).
 */
public class MineAboutTest extends MineJob {

    @Test
    public void helpAboutAndWeChat() throws Exception {
        server.state().setLatestVersion("110", "1.1.0");
        toMine("13800000003");
        tap("帮助中心");
        assertTrue(phone.top() instanceof StaticWebActivity);
        assertTrue(shows("出借、转让与回款的常见问题。"));
        phone.back();
        phone.settle();

        tap("img_set");
        tap("关于我们");
        phone.shot("about");
        assertEquals("400-000-0000", text("tv_service_tel"));
        // nothing newer served: the version text of the manifest's install channel
        phone.newToasts();
        tap("检查更新");
        assertTrue(phone.newToasts().contains("当前版本号：gf_1.1.0"));
        tap("客服电话");
        tap("呼叫");
        Intent call = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        tap("服务协议");
        assertTrue(shows("本页为演示用的服务协议页面。"));
        phone.back();
        phone.settle();
        phone.back();
        phone.settle();

        tap("官方微信");
        tap("打开微信");
        phone.shot("wechat");
        assertTrue(shows("你未安装微信客户端"));
    }
}
