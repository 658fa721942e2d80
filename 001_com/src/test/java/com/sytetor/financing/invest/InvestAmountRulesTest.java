/*
 * Checks, in one test on a single purchase screen, how the amount field filters typed input and
 * what a tap on the purchase button shows for amounts that break a rule. The steps run in order:
 * the agreement is accepted once, then each later check reuses that state. The amount helper reads
 * back what the field shows after typing, and the invest helper returns only the toasts of its own
 * tap.
 */
package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.mine.recharge.RechargeChooseActivity;

import java.util.Collections;

import org.junit.Test;

/** The purchase amount rules of InvestActivity (卓越定期 第20期: from 1000, at most 200000, steps of 100; balance 50000). */
public class InvestAmountRulesTest extends InvestJob {

    @Test
    public void amountRules() throws Exception {
        riskTested("13800000001", "8,8,8,8,8");
        toInvest("13800000001");
        touch("稳健之选 到期还本付息");
        tap("立即出借");
        assertTrue(phone.top() instanceof InvestActivity);

        // An amount in range is typed first, so the button is checked with a valid amount before
        // the agreement is accepted.
        amount("1000");
        assertFalse("no purchase before the agreement is accepted", phone.find("bt_invest").isEnabled());
        tap("select_agreement");
        assertTrue(phone.find("bt_invest").isEnabled());

        assertEquals("leading zeros go", "700", amount("0700"));
        assertEquals("a decimal amount keeps its zero", "0.", amount("0."));
        assertEquals("1000.5", amount("1000.5"));
        assertEquals("at most a million is typed", "1000000", amount("2000000"));

        amount("500");
        assertEquals(Collections.singletonList("单笔最低限额为1,000元"), invest());
        amount("300000");
        assertEquals(Collections.singletonList("单笔最高限额为200000元"), invest());
        amount("1050");
        assertEquals(Collections.singletonList("项目出借金额必须是100的整数倍，请重新输入"), invest());

        // 60000 is within 1000 to 200000 and a multiple of 100 but above the 50000 balance, so a
        // dialog comes up instead of a toast.
        amount("60000");
        invest();
        assertEquals("当前账户余额不足，请先充值", text("tv_dialog_message"));
        tap("立即充值");
        assertTrue(phone.top() instanceof RechargeChooseActivity);
    }

    /** Types the amount; what the field then shows. */
    private String amount(String value) {
        phone.type("edit_account_money", value);
        phone.settle();
        return text("edit_account_money");
    }

    /** Taps the purchase button; the toasts it shows. */
    private java.util.List<String> invest() {
        // The result is dropped so that toasts left from earlier taps are not counted in the
        // returned list.
        phone.newToasts();
        tap("bt_invest");
        return phone.newToasts();
    }
}
