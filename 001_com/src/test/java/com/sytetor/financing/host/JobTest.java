package com.sytetor.financing.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What the job tests share: the server stand-in up and a phone with the app installed, not yet started,
 * for each test; what a user does on it (tap, type, back) and reads from it (texts, screen, page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostWebView.class)
public abstract class JobTest {

    /** Seeded member with a term order, a 集钱通 held 45 days, a 集钱包 order, unread messages and trial money. */
    protected static final String MEMBER = "13800000001";

    protected StubServer server;
    protected Phone phone;

    @Before
    public void start() throws Exception {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens"));
    }

    /** The app closes (its screens are destroyed, so nothing of it stays behind listening), then the server stops. */
    @After
    public void stop() {
        phone.close();
        server.stop();
    }

    /** Taps (scrolled into sight) and waits until the screen settles. */
    protected void tap(String target) {
        sight(target);
        assertTrue(target + " not on screen", phone.tap(target));
        phone.settle();
    }

    /** A finger on a list row (scrolled into sight; rows react to touches, not clicks). */
    protected void touch(String target) {
        sight(target);
        assertTrue(target + " not on screen", phone.touch(target));
        phone.settle();
    }

    protected void type(String id, String text) {
        assertTrue(id + " not on screen", phone.type(id, text));
        phone.settle();
    }

    protected void back() {
        phone.back();
        phone.settle();
    }

    /** Closes the pop-ups the logged-in home opens (the risk prompt has no close button: back). */
    protected void closePopups() {
        for (int i = 0; i < 10 && phone.windows().size() > 1; i++) {
            if (phone.find("iv_dialog_close") != null) {
                tap("iv_dialog_close");
            } else {
                back();
            }
        }
    }

    /** The text of the view with this id name or text on screen (scrolled into sight). */
    protected String text(String target) {
        sight(target);
        View v = phone.find(target);
        assertNotNull(target + " not on screen", v);
        return ((TextView) v).getText().toString();
    }

    protected String screen() {
        return phone.top() == null ? "" : phone.top().getClass().getSimpleName();
    }

    /** Whether some text on screen (any window, views or page) contains {@code part}. */
    protected boolean shows(String part) {
        return phone.texts().stream().anyMatch(t -> t.contains(part));
    }

    /** The page shown in the WebView on screen: "web <url> | <title> | <text>". */
    protected String page() {
        for (String t : phone.texts()) {
            if (t.startsWith("web ")) {
                return t;
            }
        }
        return "";
    }

    /** On the depository's page: goes on to the bank's form, fills it in (name, value, ...) and confirms. */
    protected void depository(String... fields) {
        tap("继续");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            phone.type(fields[i], fields[i + 1]);
        }
        tap("确认");
    }

    /** What the server stand-in answers this form posted to {@code path} with {@code ticket} (null: none), as the raw body. */
    protected String post(String path, String form, String ticket) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (ticket != null) {
            c.setRequestProperty("ticket", ticket);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void sight(String target) {
        if (phone.find(target) == null) {
            phone.scrollTo(target);
        }
    }
}
