package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.sytetor.financing.found.card.RateCardActivity;

import org.junit.Test;

/** Job 1: the product list of the invest tab (轻松出借). */
public class InvestListTest extends InvestJob {

    /** A new member sees the 集钱包 card with its rate-card chip, the new-user banner and product, the dot on 乐享转让; the banner opens the coupons and closes; the chip opens the rate cards. */
    @Test
    public void newMemberSeesCardBannerListAndDot() throws Exception {
        registered("13900000101");
        toInvest("13900000101");

        assertEquals("集钱包", text("tv_product_title"));
        assertEquals("1 张加息卡", text("tv_product_right"));
        assertEquals("6.0 %", text("tv_product_rate"));
        // the new-user card's value is the sum of the new-member cash coupons
        assertEquals("新用户注册即送 170 元现金券", text("tv_novice_content"));
        assertNotNull("the new-user product heads the term list", phone.find("新手专享 第3期"));
        assertNotNull(phone.find("卓越定期 第20期"));
        // a transfer is on sale: the dot on the second tab
        assertEquals(View.VISIBLE, ((CommonTabLayout) phone.find("tab_invest")).getMsgView(1).getVisibility());

        tap("新用户注册即送 170 元现金券");
        assertTrue("the banner opens the cash coupons", phone.top() instanceof RateCardActivity);
        assertNotNull(phone.find("单笔出借满5000可用"));
        phone.back();
        phone.settle();

        tap("iv_close");
        assertNull("the banner is closed", phone.find("tv_novice_content"));

        tap("集钱包");
        assertTrue(phone.top() instanceof RateCardActivity);
        assertNotNull(phone.find("新手加息卡"));
    }
}
