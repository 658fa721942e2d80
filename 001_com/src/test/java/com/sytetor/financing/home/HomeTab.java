package com.sytetor.financing.home;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Session;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's tests start here: the server stand-in up and the app launched from the launcher to
 * its main screen, which opens on the home tab, logged out. Seeded members log in through the home's
 * 登录 button and the app's login screen.
 */
public abstract class HomeTab extends JobTest {

    @Before
    public void toHome() {
        Session.toMain(phone);
    }

    /** Logs the member in from the logged-out home (its 登录 button). */
    void login(String mobile) {
        tap("登录");
        Session.login(phone, server, mobile);
    }

    /** Logs the member in and closes the pop-ups the logged-in home opens (the risk prompt has no close button: back). */
    void loginAndClosePopups(String mobile) {
        login(mobile);
        closePopups();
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
        return post(path, form, ticket);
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
}
