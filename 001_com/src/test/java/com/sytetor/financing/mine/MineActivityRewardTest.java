package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: today's sign-in reward shows as the activity reward on the mine tab and is claimed to the balance. */
public class MineActivityRewardTest extends MineJob {

    @Test
    public void signInRewardIsClaimedToTheBalance() {
        toMine("13800000001");
        tap("发现");
        tap("签到有礼");
        phone.back();
        phone.settle();
        tap("我的");
        // the first day's sign-in reward
        assertEquals("0.10元", text("tv_account_activity"));

        tap("rel_account_activity");
        assertEquals("0.10元", text("tv_activity_money"));
        tap("立即领取");
        assertTrue(shows("奖励已发放至账户余额"));
        tap("确定");
        assertEquals("¥ 50000.10", text("tv_account_yue"));
        assertEquals(null, phone.find("rel_account_activity"));
    }
}
