package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

/** Job 3: a product opened from the home lists: detail, transfer purchase, the card chip, a transfer's header. */
public class HomeProductTest extends HomeTab {

    @Test
    public void homeRowsOpenTheProductsAndTheCardChipOpensTheCards() {
        // logged out: the new-user term product's row opens its detail
        touch("期限 30天");
        assertEquals("InvestDetailActivity", screen());
        assertEquals("30", text("tv_deadline_value"));
        back();

        loginAndClosePopups(MEMBER);
        // the 集钱包 row's chip: the member's rate cards for 集钱包
        touch("1 张加息卡");
        assertEquals("RateCardActivity", screen());
        assertEquals("新手加息卡", text("tv_card_name"));
        back();
        // the transfer on sale (type 6) opens the transfer purchase
        assertTrue(phone.scrollTo("活动奖励 +0.50%"));
        touch("活动奖励 +0.50%");
        assertEquals("SanTouInvestActivity", screen());
        back();
        // a transfer's header switches to the invest tab's transfer market
        String title = null;
        for (String t : texts("tv_product_title")) {
            title = t.startsWith("乐享转让 ") ? t : title;
        }
        touch(title);
        assertEquals("MainActivity", screen());
        assertTrue(((RadioButton) phone.find("rb_invest")).isChecked());
        assertNotNull("the first tap shows 乐享转让", phone.find("tab_santou"));
    }
}
