/*
 * Checks the external scheme's routing table without a server. Each case builds
 * ExternalSchemeActivity from a view intent and reads the next start that Robolectric recorded.
 * Each test runs in a fresh application, so the logged-out state is the default. A saved ticket
 * preference stands for a login, and the lock flags are set through PwdHelper.
 */
package com.sytetor.financing.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.start.scheme.ExternalSchemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scheme's routing table: which page, tab and event each type opens, logged in or not, and the lock first. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRoutesTest {

    /**
     * Its shadow records every activity start, which route reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private String route(String type) {
        // The default URL lies on the static site, which abcd18 accepts.
        return route(type, "https://static.app.example/y");
    }

    /** Opens the link and returns "Page", "Page tab=N sub" or null (nothing opened). */
    private String route(String type, String url) {
        // Only create() runs, so the route has to be chosen and started during onCreate.
        Robolectric.buildActivity(ExternalSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example?title=T&url=" + url + "&type=" + type))).create();
        // Takes the oldest recorded start; null means the link opened nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // Strips everything up to the last dot, so ".main.MainActivity" becomes "MainActivity".
        String page = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
        // The extras are appended in a fixed order; for example, switchIndex 3 with eventSubName
        // scheme_my_help_subject gives "MainActivity tab=3 scheme_my_help_subject".
        if (next.hasExtra("switchIndex")) {
            page += " tab=" + next.getIntExtra("switchIndex", -1);
        }
        if (next.hasExtra("eventSubName")) {
            page += " " + next.getStringExtra("eventSubName");
        }
        if (next.hasExtra("url_content")) {
            page += " " + next.getStringExtra("url_name") + " " + next.getStringExtra("url_content");
        }
        return page;
    }

    @Test
    public void loggedOut() {
        // Logged out, tabs and public subjects open directly; each account page in the list below
        // goes to LoginActivity.
        assertEquals("MainActivity tab=3", route("abcd3"));
        assertEquals("MainActivity tab=1 scheme_invest_hqdetail_subject", route("abcd13"));
        assertEquals("MainActivity tab=2 scheme_found_measure_subject", route("abcd17"));
        assertEquals("MainActivity tab=3 scheme_my_help_subject", route("abcd12"));
        for (String needsLogin : new String[] {"abcd4", "abcd5", "abcd6", "abcd7", "abcd10", "abcd11", "abcd15", "abcd16"}) {
            assertEquals(needsLogin, "LoginActivity", route(needsLogin));
        }
        assertEquals("RegActivity", route("abcd8"));
        assertEquals("LoginActivity", route("abcd9"));
        assertEquals("StaticWebActivity T https://static.app.example/y", route("abcd18"));
        // The same type with a URL on another host opens nothing, and unknown types such as "1001"
        // or "abcdx" do the same.
        assertNull("another site's page opens nothing", route("abcd18", "http://x/y"));
        assertNull(route("1001"));
        assertNull(route("abcdx"));
    }

    @Test
    public void loggedIn() {
        // Any saved ticket counts as logged in.
        CacheCoreFactory.getPreferenceCache(app).save("ticket", "t");
        assertEquals("MainActivity tab=3 scheme_my_rate_subject", route("abcd4"));
        assertEquals("MainActivity tab=3 scheme_my_trade_subject", route("abcd5"));
        assertEquals("MainActivity tab=3 scheme_my_bank_subject", route("abcd6"));
        assertEquals("MainActivity tab=3 scheme_my_invest_subject", route("abcd7"));
        assertEquals("MainActivity tab=3 scheme_my_bill_subject", route("abcd10"));
        assertEquals("MainActivity tab=3 scheme_my_risk_subject", route("abcd11"));
        assertEquals("MainActivity tab=1 scheme_invest_dqdetail_subject", route("abcd14"));
        assertEquals("MainActivity tab=2 scheme_found_sign_subject", route("abcd15"));
        assertEquals("MainActivity tab=2 scheme_found_share_subject", route("abcd16"));
        // Once logged in, the register and login links open nothing.
        assertNull(route("abcd8"));
        assertNull(route("abcd9"));
        String[] pages = {"RateCardActivity", "TradeRecordActivity", "RiskActivity", "SignActivity", "LotteryActivity", "NewTaskActivity"};
        for (int i = 0; i < pages.length; i++) {
            // Types abcd111 to abcd116 map in order to the six pages; for example, i = 2 gives
            // abcd113 and RiskActivity.
            assertEquals(pages[i], route("abcd" + (111 + i)));
        }
        // With the gesture lock on, abcd2 leads to gesture verification.
        PwdHelper.setGestureOpen(app, true);
        assertEquals("FingerGestureVerifyActivity", route("abcd2"));
    }

    @Test
    public void fingerprintLockFirst() {
        CacheCoreFactory.getPreferenceCache(app).save("ticket", "t");
        // Only the fingerprint flag is on here, and abcd2 then opens the fingerprint check.
        PwdHelper.setFingerOpen(app, true);
        assertEquals("FingerVertyActivity", route("abcd2"));
    }
}
