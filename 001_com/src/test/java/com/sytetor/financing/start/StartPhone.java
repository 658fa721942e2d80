package com.sytetor.financing.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Session;

import java.util.function.BooleanSupplier;

/**
 * The start's tests begin here: the server stand-in up on the app's port and a phone with the app
 * installed, not yet started. Seeded member 13800000001 logs in through the app's login screen.
 */
public abstract class StartPhone extends JobTest {

    /** From the launcher to the main screen, then the home's 登录 button and the login with the server's SMS code. */
    void toMainAndLogin(String mobile) {
        Session.toMain(phone);
        tap("登录");
        Session.login(phone, server, mobile);
        closePopups();
    }

    /** Lets the phone run until the condition holds (the app's clock runs with real time). */
    void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            phone.run(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    boolean enabled(String id) {
        View v = phone.find(id);
        assertNotNull(id + " not on screen", v);
        return v.isEnabled();
    }

    /** Taps the prompt dialog's 确定 and returns its message. */
    String closePrompt() {
        String message = text("tv_dialog_message");
        tap("确定");
        return message;
    }
}
