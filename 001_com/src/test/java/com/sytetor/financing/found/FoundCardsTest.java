/*
 * Drives the found tab's card tile as the seeded member: the rate card is used through its dialog,
 * which refreshes the list and the tab's count, and a cash coupon's dialog leads to the main
 * screen with its invest tab picked.
 */
package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

/** Job 3: cards and coupons. */
public class FoundCardsTest extends FoundTab {

    @Test
    public void rateCardIsUsedAndCashCouponLeadsToTheInvestTab() {
        // Logged out, this tap opens the login screen, so the tile is tapped again after login().
        tap("ll_found_addcard");
        login();
        tap("ll_found_addcard");
        assertEquals("RateCardActivity", screen());
        assertTrue(phone.texts().toString(), phone.texts().contains("\"新手加息卡\" #tv_card_name"));

        tap("新手加息卡");
        assertTrue(phone.texts().toString(), phone.texts().contains("\"加息卡可为您的集钱包出借资金 加息。\" #tv_dialog_message"));
        tap("使用");
        // the list is loaded again: the card is used now
        assertTrue(phone.texts().toString(), phone.texts().contains("\"已使用\" #tv_card_des"));
        back();
        // The found page shows 4 unused cards after login; using the rate card leaves 3.
        assertEquals("有3张未使用", text("tv_found_addcard"));

        tap("ll_found_addcard");
        tap("单笔出借满5000可用");
        assertTrue(phone.texts().toString(), phone.texts().contains("\"出借卓越定期后，现金券的金额 会加入到您的活动奖励中。\" #tv_dialog_message"));
        tap("立即出借");
        assertEquals("MainActivity", screen());
        // The checked rb_invest button is what shows the coupon led to the invest tab.
        assertTrue(((RadioButton) phone.top().findViewById(com.sytetor.financing.R.id.rb_invest)).isChecked());
    }
}
