package com.sytetor.financing.invest;

import android.view.View;
import android.widget.TextView;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;

/** What the invest tab's job tests share: the server stand-in, the phone, the way to the invest tab. */
abstract class InvestJob {

    StubServer server;
    Phone phone;

    @Before
    public void up() throws IOException {
        server = Phone.startServer();
        phone = new Phone(new File("target/screens").getAbsoluteFile());
    }

    @After
    public void down() {
        server.stop();
    }

    /** From the launcher, through the login the mine tab asks for, to the invest tab (past the new-user task pop-up). */
    void toInvest(String mobile) {
        Session.toMain(phone);
        tap("rb_mine");
        Session.login(phone, server, mobile);
        tap("rb_invest");
        if (phone.find("iv_dialog_close") != null) {
            tap("iv_dialog_close");
        }
    }

    /**
     * The member took the risk assessment elsewhere (another device), answering with these scores, one per
     * question: logs in by SMS code on the server and posts the answers.
     */
    void riskTested(String mobile, String scores) throws IOException {
        post("login/code/v1.1.0", "mobile=" + mobile, null);
        String login = post("login/submit/v1.1.0", "mobile=" + mobile + "&code=" + server.state().lastSmsCode(mobile), null);
        Matcher ticket = Pattern.compile("\"ticket\"\\s*:\\s*\"([^\"]+)\"").matcher(login);
        if (!ticket.find()) {
            throw new IllegalStateException("no ticket: " + login);
        }
        post("member/risAssessmentResult/v1.1.0", "assessmentResult=" + scores, ticket.group(1));
    }

    private String post(String path, String form, String ticket) throws IOException {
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

    /** The text of the view with this id name or text on screen, or null. */
    String text(String target) {
        View v = phone.find(target);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Taps and waits until the screen settles. */
    void tap(String target) {
        phone.tap(target);
        phone.settle();
    }
}
