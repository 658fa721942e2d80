package com.sytetor.financing.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.financing.host.HostWebView;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start's tests begin here: the server stand-in up on the app's port and a phone with the app
 * installed, not yet started. Seeded member 13800000001 logs in through the app's login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
public abstract class StartPhone {

    static final String MEMBER = "13800000001";

    StubServer server;
    Phone phone;

    @Before
    public void phone() throws Exception {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens"));
    }

    /** The phone is switched off: the app's screens close (none stays behind listening), then the server stops. */
    @After
    public void switchOff() {
        AtyManager.getInstance().AppExit(RuntimeEnvironment.getApplication());
        phone.settle();
        server.stop();
    }

    /** From the launcher to the main screen, then the home's 登录 button and the login with the server's SMS code. */
    void toMainAndLogin(String mobile) {
        Session.toMain(phone);
        tap("登录");
        Session.login(phone, server, mobile);
        closePopups();
    }

    /** Closes the pop-ups the logged-in home opens (the risk prompt has no close button: back). */
    void closePopups() {
        for (int i = 0; i < 10 && phone.windows().size() > 1; i++) {
            if (phone.find("iv_dialog_close") != null) {
                tap("iv_dialog_close");
            } else {
                back();
            }
        }
    }

    /** Lets the phone run until the condition holds (the app's clock runs with real time). */
    void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            phone.run(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    void tap(String target) {
        assertTrue(target + " not on screen", phone.tap(target));
        phone.settle();
    }

    void type(String id, String text) {
        assertTrue(id + " not on screen", phone.type(id, text));
        phone.settle();
    }

    void back() {
        phone.back();
        phone.settle();
    }

    String text(String id) {
        View v = phone.find(id);
        assertNotNull(id + " not on screen", v);
        return ((TextView) v).getText().toString();
    }

    String screen() {
        return phone.top() == null ? "" : phone.top().getClass().getSimpleName();
    }

    boolean enabled(String id) {
        View v = phone.find(id);
        assertNotNull(id + " not on screen", v);
        return v.isEnabled();
    }

    /** The page shown in the WebView on screen: "web <url> | <title> | <text>". */
    String page() {
        for (String t : phone.texts()) {
            if (t.startsWith("web ")) {
                return t;
            }
        }
        return "";
    }

    /** Taps the prompt dialog's 确定 and returns its message. */
    String closePrompt() {
        String message = text("tv_dialog_message");
        tap("确定");
        return message;
    }
}
