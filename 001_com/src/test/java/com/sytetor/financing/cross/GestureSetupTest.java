package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.host.Session;
import com.sytetor.financing.mine.set.password.PwdHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Job 1: setting up the gesture and fingerprint lock. */
public class GestureSetupTest extends Cross {

    /** A logged-in user's next start opens the guide; the fingerprint it offers is verified by the sensor and turned on. */
    @Test
    public void firstLaunchGuideTurnsOnFingerprint() throws Exception {
        ShadowFingerprintManager sensor = Cross.sensor(1);
        Cross.loggedIn(phone, server);
        phone.back();
        phone.back();
        phone.settle();
        Session.toMain(phone);
        assertEquals("GestureFingerEditActivity", phone.top().getClass().getSimpleName());
        assertTrue(shows("暂不设置"));
        assertTrue(shows("是否开启指纹解锁"));
        phone.shot("guide");
        phone.tap("设置");
        phone.run(200);
        assertTrue(shows("请验证指纹"));
        sensor.authenticationSucceeds();
        phone.run(500);
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertEquals(2, PwdHelper.getLoginState(phone.top()));
    }

    /** From the gesture settings: the switch opens the pad; a different confirmation is refused, the same one saves the gesture. */
    @Test
    public void gestureFromSettingsIsDrawnAndConfirmed() throws Exception {
        Cross.loggedIn(phone, server);
        phone.tap("img_set");
        phone.settle();
        phone.tap("密码管理");
        phone.settle();
        phone.tap("手势密码");
        phone.settle();
        assertTrue(shows("显示手势轨迹"));
        phone.tap("hand_password");
        phone.settle();
        assertEquals("GestureFingerEditActivity", phone.top().getClass().getSimpleName());
        Cross.draw(phone, "01258");
        assertTrue(shows("请确认手势密码"));
        Cross.draw(phone, "0125");
        assertTrue(shows("与上一次绘制不一致，请重新绘制"));
        Cross.draw(phone, "01258");
        Cross.draw(phone, "01258");
        assertEquals("PasswordGusterActivity", phone.top().getClass().getSimpleName());
        assertEquals(1, PwdHelper.getLoginState(phone.top()));
        assertEquals("01258", PwdHelper.getGesturePassword(phone.top()));
        phone.back();
        phone.settle();
        phone.tap("手势密码");
        phone.settle();
        assertTrue("opening the settings again keeps the gesture on", PwdHelper.isGestureOpen(phone.top()));
    }
}
