package com.sytetor.financing.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sytetor.financing.host.HostWebView;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home tab's tests start here: the server stand-in up and the app launched from the launcher to
 * its main screen, which opens on the home tab, logged out. Seeded members log in through the home's
 * 登录 button and the app's login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
public abstract class HomeTab {

    /** Seeded member with a term order, a 集钱通 held 45 days, a 集钱包 order, unread messages and trial money. */
    static final String MEMBER = "13800000001";

    StubServer server;
    Phone phone;

    @Before
    public void toHome() throws Exception {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens"));
        Session.toMain(phone);
    }

    @After
    public void stopServer() {
        phone.close();
        server.stop();
    }

    /** Logs the member in from the logged-out home (its 登录 button). */
    void login(String mobile) {
        tap("登录");
        Session.login(phone, server, mobile);
    }

    /** Logs the member in and closes the pop-ups the logged-in home opens (the risk prompt has no close button: back). */
    void loginAndClosePopups(String mobile) {
        login(mobile);
        while (phone.windows().size() > 1) {
            if (phone.find("iv_dialog_close") != null) {
                tap("iv_dialog_close");
            } else {
                back();
            }
        }
    }

    void tap(String target) {
        assertTrue(target + " not on screen", phone.tap(target));
        phone.settle();
    }

    /** A finger on a list row (rows react to touches, not clicks). */
    void touch(String target) {
        assertTrue(target + " not on screen", phone.touch(target));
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

    /** The texts on screen of the views with this id name, top to bottom. */
    List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (String t : phone.texts()) {
            if (t.endsWith("\" #" + id)) {
                out.add(t.substring(1, t.length() - id.length() - 3));
            }
        }
        return out;
    }

    /** What the server stand-in answers the logged-in app (its ticket) for this call, as the raw JSON body. */
    String serverAnswer(String path, String form) throws IOException {
        String ticket = RuntimeEnvironment.getApplication().getSharedPreferences("core_preference", 0).getString("ticket", "");
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("ticket", ticket);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The values of the string field {@code name} in some JSON, in order. */
    static List<String> fields(String json, String name) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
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
