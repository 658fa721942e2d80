package com.sytetor.financing.cross;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * What the cross-cutting job tests do as a user: log in from the mine tab, draw a pattern on the
 * nine-dot pad with a finger; and the phone's fingerprint sensor (Robolectric's). No app logic.
 */
abstract class Cross extends JobTest {

    /** From the launcher to the main screen, then the mine tab's login with the seeded member. */
    static Activity loggedIn(Phone phone, StubServer server) {
        Session.toMain(phone);
        phone.tap("rb_mine");
        phone.settle();
        return Session.login(phone, server, MEMBER);
    }

    /** The user's gesture lock as the set-up screen stores it (PwdHelper). */
    static void lockWithGesture(Phone phone, String pattern) {
        PwdHelper.setCurrentGesturePassword(phone.top(), pattern);
        PwdHelper.setGestureOpen(phone.top(), true);
    }

    /** The user leaves the app (home key) and opens it again from the launcher more than 5 s later. */
    static void comeBackLater(Phone phone) {
        phone.home();
        phone.run(5500);
        phone.launch();
    }

    /** Draws {@code pattern} (dot numbers 0-8, row by row) on the nine-dot pad with one finger. */
    static void draw(Phone phone, String pattern) {
        assertTrue("jiugong_view not on screen", phone.draw("jiugong_view", pattern));
        phone.settle();
    }

    /** The phone's fingerprint sensor, with {@code enrolled} fingers enrolled. */
    static ShadowFingerprintManager sensor(int enrolled) {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(enrolled);
        return sensor;
    }
}
