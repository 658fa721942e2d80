package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The sign-in's state changes: once a day, the streak and its growing reward, the rate card every 7 days. */
public class FoundSignInRulesTest extends FoundTab {

    private static final long DAY = 24L * 3600 * 1000;

    private void openSignPage() {
        tap("ll_found_sign");
        assertEquals("SignActivity", screen());
    }

    @Test
    public void signInOnceADayStreakAndRewardCard() {
        tap("ll_found_sign");
        login();
        openSignPage();
        assertEquals("1", text("tv_sign_days"));
        back();

        // again the same day: not signed twice
        openSignPage();
        assertEquals("今日已签到，明天再来吧", text("tv_dialog_message"));
        tap("btn_dialog_right");
        assertEquals("1", text("tv_sign_days"));
        assertEquals("0.10", text("tv_sign_amount"));
        back();

        server.state().advanceClock(DAY);
        openSignPage();
        assertEquals("2", text("tv_sign_days"));
        assertEquals("0.25", text("tv_sign_amount"));
        back();

        for (int day = 3; day <= 6; day++) {
            server.state().advanceClock(DAY);
            openSignPage();
            back();
        }
        server.state().advanceClock(DAY);
        openSignPage();
        // the 7th day in a row: a rate card, shown in a dialog that leads to the rate cards
        assertEquals("连续签到7天奖励", text("tv_adv_title"));
        assertEquals("签到加息卡", text("tv_adv_name"));
        tap("tv_check");
        assertEquals("RateCardActivity", screen());
        assertEquals("加息卡", text("tv_title_title"));
        assertEquals("签到加息卡", text("tv_card_name"));
        back();
        assertEquals("7", text("tv_sign_days"));
        // 0.10 + 0.15 + 0.20 + 0.25 + 0.30 + 0.35 + 0.40
        assertEquals("1.75", text("tv_sign_amount"));
    }
}
