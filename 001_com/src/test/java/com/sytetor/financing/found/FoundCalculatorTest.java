package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 5: the earnings calculator. */
public class FoundCalculatorTest extends FoundTab {

    @Test
    public void pickedTermRateAndPrincipalGivePrincipalPlusInterest() {
        tap("ll_found_calculate");
        assertEquals("CalculateInvestActivity", screen());
        tap("卓越定期");
        // the server's terms of 卓越定期 (not the novice one): 30 days 7.50%, 90 days 8.50%, 180 days 10.00%
        tap("rel_select_rate");
        tap("8.50%");
        assertEquals("8.50%", text("et_earn_rate"));
        assertEquals("90", text("et_earn_day"));
        phone.type("et_earn_invest_money", "50000");
        phone.settle();
        // 50000 × 8.5% × 90 / 365 (the server's year) = 1047.95
        assertEquals("1,047.95", text("tv_shouyi"));
        assertEquals("51,047.95", text("tv_heji"));
        assertEquals("本息合计：51,047.95元", text("tv_benxi"));
        assertEquals("本息明细（共 90 天）", text("tv_benxi_mingxi"));
    }
}
