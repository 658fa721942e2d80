/*
 * A logged-in member with a gesture lock or a fingerprint lock leaves with the home key and
 * returns after 5.5 s. The verify screen must come first. A correct gesture, or a successful
 * sensor check, must return the member to MainActivity still logged in.
 */
package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.mine.set.password.PwdHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Job 2: a user with a lock set who comes back to the app after more than 5 s unlocks it. */
public class UnlockTest extends Cross {

    @Test
    public void gestureUnlocksReturningUser() throws Exception {
        Cross.loggedIn(phone, server);
        // The lock is stored directly through PwdHelper, skipping the set-up screens.
        Cross.lockWithGesture(phone, "01258");
        Cross.comeBackLater(phone);
        assertEquals("FingerGestureVerifyActivity", phone.top().getClass().getSimpleName());
        phone.shot("unlock-gesture");
        Cross.draw(phone, "01258");
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertTrue(JmAppFuntion.isLoggedIn(phone.top()));
    }

    @Test
    public void fingerprintUnlocksReturningUser() throws Exception {
        // The sensor, with one enrolled finger, is set up before login, so the verify screen finds
        // hardware and a fingerprint.
        ShadowFingerprintManager sensor = Cross.sensor(1);
        Cross.loggedIn(phone, server);
        PwdHelper.setFingerOpen(phone.top(), true);
        Cross.comeBackLater(phone);
        assertEquals("FingerVertyActivity", phone.top().getClass().getSimpleName());
        // The shadow fires the success callback; settle lets the screen finish and return to
        // MainActivity.
        sensor.authenticationSucceeds();
        phone.settle();
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
        assertTrue(JmAppFuntion.isLoggedIn(phone.top()));
    }
}
