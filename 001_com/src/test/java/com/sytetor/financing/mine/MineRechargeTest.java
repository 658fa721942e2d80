/*
 * Recharges 1000 through the depository page and checks the new balance and the recharge record it
 * leaves.
 */
package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.mine.recharge.recorder.RechargeRecordActivity;

import org.junit.Test;

/** Job 3: a quick recharge through the depository page raises the balance; the recharge records list it. */
public class MineRechargeTest extends MineJob {

    @Test
    public void quickRechargeRaisesTheBalance() {
        toMine("13800000001");
        assertEquals("¥ 50000.00", text("tv_account_yue"));

        tap("tv_recharge");
        tap("快捷充值");
        assertTrue("no second amount field", phone.find("et_recharge_money") == null);
        phone.type("edit_account_money", "1000");
        tap("bt_recharge");
        depository("password", "123456");
        tap("返回账户");
        // 50000 + 1000 = 51000 once the depository page returns to the account.
        assertEquals("¥ 51000.00", text("tv_account_yue"));

        tap("tv_recharge");
        tap("快捷充值");
        // The title's right icon opens the records, where this recharge shows as a signed amount
        // with its type.
        tap("iv_title_right_1");
        assertTrue(phone.top() instanceof RechargeRecordActivity);
        assertEquals("+ 1000.00", text("tv_trade_money"));
        assertEquals("充值", text("tv_trade_type"));
    }
}
