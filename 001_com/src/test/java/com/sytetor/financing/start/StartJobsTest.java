/*
 * Walks the app from a launch through the splash cover, the guide pages, the main tabs, the login
 * screen and the two register screens, using the phone, the test server and StartPhone's helpers.
 * The first test launches a fresh install; the others reach the main screen with Session.toMain
 * and then log in through the app or register a new number. Wrong SMS codes are made from the
 * server's real code, and the server's state is read to find the last code sent or the new member.
 */
package com.sytetor.financing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.widget.CompoundButton;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.financing.host.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 1-5 of the start, each from the launcher: splash, guide, main tabs, login, register. */
public class StartJobsTest extends StartPhone {

    @Test
    public void firstRunShowsTheCoverWithItsCountdownThenTheGuideWhoseStartButtonOpensMain() {
        phone.launch();
        // Ends as soon as the skip label appears or the splash is already gone, so a missing cover
        // is caught by the label check below rather than by the full wait.
        waitFor("the splash cover", () -> phone.find("tv_leave_splash") != null || !"SplashActivity".equals(screen()));
        // The skip label carries the countdown, e.g. 跳过3s; any second from 1 to 5 passes, since
        // the phone may already have run part of it.
        assertTrue(text("tv_leave_splash").matches("跳过[1-5]s"));
        waitFor("the guide after the countdown", () -> "WelcomeActivity".equals(screen()));
        assertEquals("三十余年实业积累，让平台的脚步更加稳健", text("tv_bottom"));
        // The two swipes move the pager, and settle lets it finish before the bottom line of the
        // page reached is read.
        phone.swipe("viewPager", true);
        phone.swipe("viewPager", true);
        phone.settle();
        assertEquals("新用户专属388现金券礼包", text("tv_bottom"));
        tap("立即体验");
        assertEquals("MainActivity", screen());
        // Once the guide is left, the value stored under old_version_code equals the app's own
        // version code.
        assertEquals(AppInfoUtil.getAppVersionCode(RuntimeEnvironment.getApplication()),
                (int) CacheCoreFactory.getPreferenceCache(RuntimeEnvironment.getApplication()).load(Integer.class, "old_version_code"));
    }

    @Test
    public void twoBacksExitThenTheNextRunsCoverOpensItsPageAndBackGoesToMain() {
        Session.toMain(phone);
        // The first back shows the 再按一次退出程序 toast, the second closes the app and its process is
        // reported killed.
        phone.back();
        phone.back();
        phone.settle();
        assertTrue(phone.newToasts().contains("再按一次退出程序"));
        assertNull("the app closed", phone.top());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        phone.launch();
        waitFor("the splash cover", () -> phone.find("tv_leave_splash") != null);
        // Tapping the cover image opens its page in StaticWebActivity; page() gives the loaded
        // address, here the server's files/splash.html.
        tap("iv_splash");
        assertEquals("StaticWebActivity", screen());
        assertTrue(page(), page().startsWith("web " + server.url() + "files/splash.html"));
        back();
        assertEquals("no guide on the second run", "MainActivity", screen());
    }

    @Test
    public void tabsSwitchAndTheMineTabAsksALoggedOutUserToLogInThenAppears() {
        Session.toMain(phone);
        tap("出借");
        assertNotNull(phone.find("轻松出借"));
        tap("发现");
        assertEquals("400-000-0000", text("tv_found_tel"));
        tap("我的");
        assertEquals("LoginActivity", screen());
        // Backing out of the login page that 我的 opened returns to the 发现 tab, not to 我的.
        back();
        assertTrue("back on the tab shown before", ((CompoundButton) phone.find("rb_found")).isChecked());
        // The second tap on 我的 opens the login page again, where Session.login completes and the
        // mine tab is left checked.
        tap("我的");
        Session.login(phone, server, MEMBER);
        closePopups();
        assertEquals("MainActivity", screen());
        assertTrue(((CompoundButton) phone.find("rb_mine")).isChecked());
        assertTrue(text("tv_account_name").endsWith("王小明"));
    }

    @Test
    public void loginAsksForACodeWithItsCountdownAnswersBadInputAndStoresTheTicket() {
        Session.toMain(phone);
        tap("登录");
        // 1380000000 has ten digits, one short, so the app answers with the 请输入正确的手机号 prompt.
        type("et_login_mobile", "1380000000");
        tap("tv_login_get_validate_code");
        assertEquals("请输入正确的手机号", closePrompt());

        // An 11-digit number the server does not know: the dialog offers 去注册, which opens the
        // register page with the number filled in.
        type("et_login_mobile", "13900000011");
        tap("tv_login_get_validate_code");
        assertEquals("手机号未注册", text("tv_dialog_message"));
        tap("去注册");
        assertEquals("RegActivity", screen());
        assertEquals("13900000011", text("et_register_mobile"));
        back();

        type("et_login_mobile", MEMBER);
        // With no code typed the login button stays disabled.
        assertFalse(enabled("bt_login"));
        tap("tv_login_get_validate_code");
        assertTrue(text("tv_login_get_validate_code").matches("\\d+s"));
        assertFalse("no second code during the countdown", enabled("tv_login_get_validate_code"));
        String code = server.state().lastSmsCode(MEMBER);
        // A code sure to be wrong: if the real code is 000000 the test types 000001, otherwise
        // 000000.
        type("et_login_validate_code", code.equals("000000") ? "000001" : "000000");
        tap("bt_login");
        assertEquals("验证码错误", closePrompt());
        // The failed login ends the countdown: the code button reads 重新获取 again.
        assertEquals("重新获取", text("tv_login_get_validate_code"));

        Session.login(phone, server, MEMBER);
        closePopups();
        assertEquals("MainActivity", screen());
        // The logged-in app keeps its ticket in the preference cache under ticket, the entry
        // ServerAnswersTest expects cleared on logout.
        assertNotNull(CacheCoreFactory.getPreferenceCache(RuntimeEnvironment.getApplication()).load(String.class, "ticket"));
        tap("我的");
        assertEquals("the mine tab is there", "MainActivity", screen());
        assertTrue(text("tv_account_name").endsWith("王小明"));
    }

    @Test
    public void registerChecksThePhoneShowsTheAgreementSendsTheCodeAndLogsIn() {
        Session.toMain(phone);
        tap("注册");
        type("et_register_mobile", MEMBER);
        // With the agreement box unticked the next-step button is disabled; select_agreement ticks
        // it.
        assertFalse("the agreement is not accepted yet", enabled("tv_register"));
        tap("select_agreement");
        tap("下一步");
        // MEMBER is already registered, so the next step answers with a dialog instead of moving
        // on.
        assertEquals("该手机号已注册，请重新输入或直接登录", text("tv_dialog_message"));
        tap("取消");

        tap("tv_invest_agreement");
        assertEquals("AgreementWebActivity", screen());
        // The agreement link opens a fixed static address, not one on the test server.
        assertTrue(page(), page().startsWith("web https://static.app.example/agree/userServiceAgreement.html"));
        tap("关闭");

        type("et_register_mobile", "13900000022");
        tap("下一步");
        assertEquals("短信验证码将发送至13900000022", text("tv_dialog_message"));
        tap("确定");
        assertEquals("RegCommitActivity", screen());
        // The number is shown grouped 3-4-4: 13900000022 becomes 139 0000 0022.
        assertEquals("139 0000 0022", text("tv_register_phone"));
        assertTrue(text("tv_reg_getValidateCode").matches("\\d+s"));
        String code = server.state().lastSmsCode("13900000022");
        // The same trick as in the login test: whichever of 000000 and 000001 differs from the
        // real code.
        type("et_login_validate_code", code.equals("000000") ? "000001" : "000000");
        tap("注册");
        assertEquals("验证码错误", closePrompt());
        type("et_login_validate_code", code);
        tap("注册");
        closePopups();
        assertEquals("MainActivity", screen());
        // The server now holds the new member, and the mine tab opens with no login page.
        assertNotNull(server.state().member("13900000022"));
        tap("我的");
        assertEquals("logged in: the mine tab opens", "MainActivity", screen());
    }
}
