/*
 * Checks the answers every screen treats alike: the server's stop-service switch, an expired or
 * unknown login ticket, a stopped server and a raised minimum version. Each test reaches the main
 * screen through Session, then changes the test server's state or replaces the server, and checks
 * which screen, dialog or prompt the next call brings. Replacing the server reassigns the
 * inherited server field, so later Session.login calls reach the new one.
 */
package com.sytetor.financing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.financing.host.Phone;
import com.sytetor.financing.host.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the server answers every screen handles alike (NetBaseHelperUtil). */
public class ServerAnswersTest extends StartPhone {

    /**
     * 8 × 24 × 3600 × 1000 = 691,200,000 ms, moved onto the server's clock so the ticket from the
     * login counts as expired on the next call.
     */
    private static final long EIGHT_DAYS = 8L * 24 * 3600 * 1000;

    @Test
    public void stopServicePageOpensOnAnyCallAndClosesWhenTheServerAnswersAgain() {
        Session.toMain(phone);
        tap("登录");
        // Switched on before any call, so the code request is the first call to meet it.
        server.state().setStopService(true);
        type("et_login_mobile", MEMBER);
        tap("tv_login_get_validate_code");
        assertEquals("StopServiceActivity", screen());
        assertTrue(text("tv_copyby").endsWith("company.example 保留所有权利"));

        server.state().setStopService(false);
        // Home and launch bring the app back to the front; waitFor then runs the phone for up to
        // 300 steps of phone.run(100) until the page is gone.
        phone.home();
        phone.launch();
        waitFor("the page closes", () -> !"StopServiceActivity".equals(screen()));
        assertEquals("LoginActivity", screen());
    }

    @Test
    public void expiredOrUnknownTicketsLogOut() throws Exception {
        toMainAndLogin(MEMBER);
        tap("我的");
        server.state().advanceClock(EIGHT_DAYS);
        tap("首页");
        assertNotNull("20001: the logout dialog", phone.find("tv_dialog_message"));
        tap("确定");
        assertNull(CacheCoreFactory.getPreferenceCache(RuntimeEnvironment.getApplication()).load(String.class, "ticket"));
        tap("我的");
        assertEquals("logged out: the mine tab asks to log in", "LoginActivity", screen());

        Session.login(phone, server, MEMBER);
        closePopups();
        server.stop();
        server = Phone.startServer(); // a new server knows no ticket
        tap("首页");
        assertEquals("20006: logged out to the register page", "RegActivity", screen());
        back();
        assertEquals("MainActivity", screen());
        tap("我的");
        assertEquals("LoginActivity", screen());
    }

    @Test
    public void networkErrorsArePromptedAndATooOldVersionMustUpdate() throws Exception {
        Session.toMain(phone);
        tap("登录");
        // With the server stopped the code request fails, and closePrompt reads and closes the
        // network-error prompt.
        server.stop();
        type("et_login_mobile", MEMBER);
        tap("tv_login_get_validate_code");
        assertEquals("网络错误，请稍后重试", closePrompt());

        server = Phone.startServer();
        Session.login(phone, server, MEMBER);
        closePopups();
        // Raised only after the login, so the version check is met on a later call, here from the
        // about row in the settings.
        server.state().setMinVersion("1.2.0");
        tap("我的");
        tap("img_set");
        tap("rel_account_about");
        assertEquals("20004: the update dialog", "发现新版本", text("tv_dialog_title"));
        assertNotNull(phone.find("立即更新"));
        assertNull("a forced update has no way out", phone.find("以后再说"));
    }
}
