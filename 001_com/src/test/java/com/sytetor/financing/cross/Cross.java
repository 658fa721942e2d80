package com.sytetor.financing.cross;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.financing.host.HostWebView;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * What the cross-cutting job tests do as a user: log in from the mine tab, draw a pattern on the
 * nine-dot pad with a finger; and the phone's fingerprint sensor (Robolectric's). No app logic.
 * The tests extend it for the server stand-in and the phone each test starts with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
abstract class Cross {

    static final String MEMBER = "13800000001";

    StubServer server;
    Phone phone;

    @Before
    public void start() throws Exception {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** From the launcher to the main screen, then the mine tab's login with the seeded member. */
    static Activity loggedIn(Phone phone, StubServer server) {
        Session.toMain(phone);
        phone.tap("rb_mine");
        phone.settle();
        return Session.login(phone, server, MEMBER);
    }

    /** Whether some text on screen (any window) contains {@code text}. */
    static boolean shows(Phone phone, String text) {
        return phone.texts().stream().anyMatch(t -> t.contains(text));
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

    /**
     * Draws {@code pattern} (dot numbers 0-8, row by row) on the pad {@code jiugong_view} with one
     * finger: down on the first dot, through the others, up on the last.
     */
    static void draw(Phone phone, String pattern) {
        View pad = phone.top().findViewById(phone.top().getResources().getIdentifier("jiugong_view", "id", phone.top().getPackageName()));
        View root = pad.getRootView();
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        float cell = Math.min(pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight(),
                pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            int dot = pattern.charAt(i) - '0';
            float x = at[0] + pad.getPaddingLeft() + cell * (dot % 3 + 0.5f);
            float y = at[1] + pad.getPaddingTop() + cell * (dot / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            dispatch(root, down, i, action, x, y);
            if (i == pattern.length() - 1) {
                dispatch(root, down, i + 1, MotionEvent.ACTION_UP, x, y);
            }
        }
        phone.settle();
    }

    private static void dispatch(View root, long down, int step, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, down + 40L * step, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The phone's fingerprint sensor, with {@code enrolled} fingers enrolled. */
    static ShadowFingerprintManager sensor(int enrolled) {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(enrolled);
        return sensor;
    }
}
