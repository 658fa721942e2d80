package com.sytetor.financing.found;

import android.widget.TextView;
import android.widget.Toast;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Session;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * The found tab's tests start here: the server stand-in up, the app launched from the launcher and the
 * found tab (发现) tapped, logged out. The seeded member 13800000001 logs in through the app's login screen.
 */
public abstract class FoundTab extends JobTest {

    @Before
    public void toFoundTab() {
        Session.toMain(phone);
        tap("rb_found");
    }

    /** On the login screen the app opened: logs the seeded member in. */
    void login() {
        Session.login(phone, server, MEMBER);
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
}
