package com.sytetor.financing.mine;

import android.view.View;
import android.widget.TextView;

import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;
import com.sytetor.financing.stubserver.StubServer;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;

/** What the mine tab's job tests share: the server stand-in, the phone, the way to the mine tab. */
abstract class MineJob {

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

    /** From the launcher, through the login the mine tab asks for, to the mine tab. */
    void toMine(String mobile) {
        Session.toMain(phone);
        tap("我的");
        Session.login(phone, server, mobile);
        if (phone.find("tv_account_yue") == null) {
            tap("我的");
        }
    }

    /** The text of the view with this id name or text on screen, or null. */
    String text(String target) {
        View v = phone.find(target);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** On the depository's page: goes on to the bank's form, fills it in (name, value, ...) and confirms. */
    void depository(String... fields) {
        tap("继续");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            phone.type(fields[i], fields[i + 1]);
        }
        tap("确认");
    }

    /** Whether some text on screen (views or page) contains {@code part}. */
    boolean shows(String part) {
        return phone.texts().stream().anyMatch(t -> t.contains(part));
    }

    /** Taps and waits until the screen settles. */
    void tap(String target) {
        phone.tap(target);
        phone.settle();
    }
}
