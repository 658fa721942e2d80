package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: the found page, logged out and logged in. */
public class FoundPageTest extends FoundTab {

    @Test
    public void foundPageShowsTheServersFiguresAndLinks() {
        // logged out: no sign-in or card figures
        assertEquals("今日还未签到", text("tv_found_jiangli"));
        assertEquals("", text("tv_found_addcard"));
        assertEquals("400-000-0000", text("tv_found_tel"));
        assertEquals("资金由银行存管，安全有保障", text("tv_flag_say"));

        tap("cb_lunbo");
        assertEquals("StaticWebActivity", screen());
        assertEquals("邀请好友", text("tv_title_title"));
        back();
        tap("ll_found_about");
        assertEquals("关于我们", text("tv_title_title"));
        assertTrue(page(), page().startsWith("web " + server.url() + "files/about.html"));
        back();
        tap("tv_flag_say");
        assertTrue(page(), page().startsWith("web " + server.url() + "files/transfer-recharge.html"));
        back();

        // the card tile needs a login; back on the tab the member's usable cards are counted
        tap("ll_found_addcard");
        assertEquals("LoginActivity", screen());
        login();
        assertEquals("MainActivity", screen());
        assertEquals("有4张未使用", text("tv_found_addcard"));
        assertEquals("今日还未签到", text("tv_found_jiangli"));
    }
}
