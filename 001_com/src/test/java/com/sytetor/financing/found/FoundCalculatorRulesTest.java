package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The calculator's input rules: the principal field and what it is worth at the default rate. */
public class FoundCalculatorRulesTest extends FoundTab {

    private void principal(String typed) {
        phone.type("et_earn_invest_money", typed);
        phone.settle();
    }

    @Test
    public void principalInputChecks() {
        tap("ll_found_calculate");
        // 集钱通 page: the first term of the server's list is the default, 10000 the default principal
        assertEquals("360", text("et_earn_day"));
        assertEquals("10,000.00", text("tv_benjin"));
        assertEquals("986.30", text("tv_shouyi"));

        principal("0050000");
        assertEquals("50000", text("et_earn_invest_money"));
        assertEquals("50,000.00", text("tv_benjin"));
        assertEquals("4,931.51", text("tv_shouyi"));

        // more than 1,000,000: the first six digits are kept
        principal("1234567");
        assertEquals("123456", text("et_earn_invest_money"));
        assertEquals("123,456.00", text("tv_benjin"));
        principal("1000000");
        assertEquals("1000000", text("et_earn_invest_money"));
        assertEquals("1,098,630.14", text("tv_heji"));

        // an empty field counts as the 10000 of the hint
        principal("");
        assertEquals("10,986.30", text("tv_heji"));
    }
}
