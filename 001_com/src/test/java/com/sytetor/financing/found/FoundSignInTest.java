/*
 * Checks that the first opening of the sign page after login signs the member in, with its toast,
 * the first day's 0.10 and streak of 1, today's record entry, the rules page and the found tab's
 * reward line.
 */
package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: the daily sign-in. */
public class FoundSignInTest extends FoundTab {

    @Test
    public void openingTheSignPageSignsInAndShowsTheReward() {
        // Logged out, the tile opens the login screen; only the second tap reaches the sign page.
        tap("ll_found_sign");
        login();
        tap("ll_found_sign");
        assertEquals("SignActivity", screen());
        assertEquals("签到成功", lastToast());
        // first day of a streak: 0.10, the rate card after 7 days
        assertEquals("0.10", text("tv_sign_amount"));
        assertEquals("1", text("tv_sign_days"));
        assertEquals("再签到6天可获得加息卡", text("tv_sign_state"));

        tap("rel_show_sign_record");
        assertEquals("今日", text("tv_sign_date"));
        assertEquals("¥ 0.10", text("tv_sign_earning"));

        tap("iv_title_right_1");
        assertTrue(page(), page().startsWith("web " + server.url() + "files/sign-rules.html"));
        // Two backs: the rules page, then the sign page, leaving the found tab with today's
        // reward.
        back();
        back();
        assertEquals("今日奖励0.10元", text("tv_found_jiangli"));
    }
}
