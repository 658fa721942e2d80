package com.sytetor.financing.found;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sytetor.financing.host.HostWebView;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The found tab's tests start here: the server stand-in up, the app launched from the launcher and the
 * found tab (发现) tapped, logged out. The seeded member 13800000001 logs in through the app's login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
public abstract class FoundTab {

    static final String MEMBER = "13800000001";

    StubServer server;
    Phone phone;

    @Before
    public void toFoundTab() throws Exception {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens"));
        Session.toMain(phone);
        tap("rb_found");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** On the login screen the app opened: logs the seeded member in. */
    void login() {
        Session.login(phone, server, MEMBER);
    }

    void tap(String target) {
        assertTrue(target + " not on screen", phone.tap(target));
        phone.settle();
    }

    void back() {
        phone.back();
        phone.settle();
    }

    /** The text of the view on screen with this id name. */
    String text(String id) {
        View v = phone.find(id);
        assertNotNull(id + " not on screen", v);
        return ((TextView) v).getText().toString();
    }

    String screen() {
        return phone.top().getClass().getSimpleName();
    }

    /** The text of the last toast, also of one with its own layout (the text view android:id/message). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            return message == null ? null : message.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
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
}
