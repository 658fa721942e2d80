/*
 * Logs seeded member 13800000001 into the mine tab, withdraws 2000 through the withdraw page and
 * its depository password step, then checks the lowered balance and the new row in the withdraw
 * records.
 */
package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.mine.withdraw.recorder.WithdrawRecordActivity;

import org.junit.Test;

/** Job 4: a withdrawal through the depository page lowers the balance; the withdraw records list it. */
public class MineWithdrawTest extends MineJob {

    @Test
    public void withdrawalLowersTheBalance() {
        toMine("13800000001");
        assertEquals("¥ 50000.00", text("tv_account_yue"));

        tap("tv_withdraw");
        phone.type("edit_account_money", "2000");
        tap("bt_withdraw");
        depository("password", "123456");
        tap("完成");
        // 50000.00 minus the 2000 withdrawn gives 48000.00, read again once 完成 is tapped.
        assertEquals("¥ 48000.00", text("tv_account_yue"));

        tap("tv_withdraw");
        tap("iv_title_right_1");
        // The title bar's right icon on the withdraw page opens the records, whose top row is this
        // withdrawal, shown as a negative amount.
        assertTrue(phone.top() instanceof WithdrawRecordActivity);
        assertEquals("- 2000.00", text("tv_trade_money"));
        assertEquals("提现", text("tv_trade_type"));
    }
}
