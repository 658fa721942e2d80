/*
 * Has a seeded member pass the risk assessment on the server, then buys the transfer on sale from
 * the 乐享转让 tab in the app. It checks the success page against the days and profit on the purchase
 * screen, and both members' balances on the server. It ends with 继续出借 leading back to the main
 * screen's transfer list.
 */
package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.invest.santou.invest.SanTouInvestActivity;
import com.sytetor.financing.mine.success.SuccessActivity;
import com.sytetor.financing.start.MainActivity;

import java.math.BigDecimal;

import org.junit.Test;

/** Job 5: the transfer market (乐享转让). */
public class SanTouTest extends InvestJob {

    /** Buys the transfer on sale: the price goes from the buyer's balance to the seller's. */
    @Test
    public void buyTransfer() throws Exception {
        // The assessment is posted before the app logs in, so the member already holds a result
        // when the purchase is confirmed.
        riskTested("13800000001", "8,8,8,8,8");
        toInvest("13800000001");
        tap("乐享转让");
        for (String sort : new String[] {"默认", "利率", "金额", "期限"}) {
            assertNotNull(phone.find(sort));
        }
        // The transfer is opened by its amount as the list shows it.
        touch("8000.00");
        assertTrue(phone.top() instanceof SanTouInvestActivity);
        assertEquals("306", text("tv_invest_redeem_day"));
        assertEquals("701.92", text("tv_invest_redeem_profit"));

        tap("select_agreement");
        tap("立即出借");
        tap("bt_ok");
        assertTrue(phone.top() instanceof SuccessActivity);
        assertEquals("乐享转让", text("tv_type"));
        assertEquals("¥ 8,000.00", text("tv_money"));
        assertEquals("306天", text("tv_time"));
        assertEquals("¥ 701.92", text("tv_earn"));
        // Buyer: 50000 − 8000 = 42000. The seller's 28000 means it held 20000 before the 8000
        // price arrived.
        assertEquals(new BigDecimal("42000.00"), server.state().balance(server.state().member("13800000001")));
        assertEquals(new BigDecimal("28000.00"), server.state().balance(server.state().member("13800000002")));

        tap("继续出借");
        assertTrue(phone.top() instanceof MainActivity);
        assertNotNull(phone.find("乐享转让"));
    }
}
