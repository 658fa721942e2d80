package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.mine.set.password.PwdHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The lock's rules: when it asks, how gestures are compared and failures counted, and the logout after too many. */
public class LockRulesTest extends Cross {

    /** Back within 5 s: no lock. Later: a short pattern is refused uncounted, wrong ones count down, the fifth logs out to register. */
    @Test
    public void wrongGesturesAreCountedThenLogOut() throws Exception {
        Cross.loggedIn(phone, server);
        Cross.lockWithGesture(phone, "01258");
        phone.home();
        phone.launch();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        Cross.comeBackLater(phone);
        assertEquals("FingerGestureVerifyActivity", phone.top().getClass().getSimpleName());
        Cross.draw(phone, "012");
        assertTrue(shows("手势密码长度必须不少于四位"));
        String[] told = {"密码错误，请重新绘制", "密码错误，还可以输入3次", "密码错误，还可以输入2次", "密码错误，还可以输入1次"};
        for (String text : told) {
            Cross.draw(phone, "0125");
            assertTrue(text, shows(text));
        }
        Cross.draw(phone, "85210");
        assertEquals("RegActivity", phone.top().getClass().getSimpleName());
        assertFalse(JmAppFuntion.isLoggedIn(phone.top()));
        assertEquals(0, PwdHelper.getLoginState(phone.top()));
    }

    /** Five unknown fingers end the fingerprint check: logged out, told so, and after 3 s the login page. */
    @Test
    public void failedFingerprintsLogOut() throws Exception {
        ShadowFingerprintManager sensor = Cross.sensor(1);
        Cross.loggedIn(phone, server);
        PwdHelper.setFingerOpen(phone.top(), true);
        Cross.comeBackLater(phone);
        assertEquals("FingerVertyActivity", phone.top().getClass().getSimpleName());
        for (int i = 0; i < 4; i++) {
            sensor.authenticationFails();
        }
        phone.settle();
        assertTrue(shows("再试一次"));
        sensor.authenticationFails();
        phone.settle();
        assertTrue(shows("指纹认证错误超过上限,请重新登录"));
        assertFalse(JmAppFuntion.isLoggedIn(phone.top()));
        phone.run(3000);
        assertEquals("LoginActivity", phone.top().getClass().getSimpleName());
    }
}
