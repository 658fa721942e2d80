/*
 * Transfers 1000 of the member's 20000 集钱包 principal back to the balance. It goes through the
 * amount, the agreement and the confirm step to the success page, then checks the balance on the
 * mine tab.
 */
package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.mine.redeem.RedeemActivity;
import com.sytetor.financing.mine.success.SuccessActivity;

import org.junit.Test;

/** Job 8: a 集钱包 transfer-out (amount, agreement, the detail sheet) ends on the success page and raises the balance. */
public class MineRedeemTest extends MineJob {

    @Test
    public void transferOutToTheBalance() {
        toMine("13800000001");
        tap("ll_invest_money");
        tap("rel_jiqianbao");
        tap("tv_jiqianbao_redeem");
        assertTrue(phone.top() instanceof RedeemActivity);
        assertEquals("可转本金 20,000.00 元", text("tv_redeem_totle"));

        phone.type("edit_account_money", "1000");
        tap("select_agreement");
        tap("bt_redeem");
        // Before bt_ok confirms, this screen states the amount that will return.
        assertEquals("¥ 1000.00", text("tv_total_earning"));
        tap("bt_ok");
        assertTrue(phone.top() instanceof SuccessActivity);
        assertEquals("¥ 1000.00", text("tv_money"));

        tap("完成");
        // After 完成 the invest tab's reminder may be open as a second window, so it is closed only
        // when present.
        if (phone.windows().size() > 1) {
            tap("iv_dialog_close"); // the invest tab's task reminder
        }
        tap("我的");
        // 50000 + 1000 = 51000.
        assertEquals("¥ 51000.00", text("tv_account_yue"));
    }
}
