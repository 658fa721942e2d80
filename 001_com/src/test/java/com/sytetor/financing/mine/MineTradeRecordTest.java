package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 6: the trade records, tab by tab, as the server's book of the member's trades gives them. */
public class MineTradeRecordTest extends MineJob {

    @Test
    public void sixTabs() {
        toMine("13800000001");
        tap("ll_account_trade_recorder");
        // 全部: newest first, every kind
        assertEquals("回款 集钱通 第8期", text("tv_trade_type"));
        assertTrue(shows("出借 集钱包"));

        tap("充值");
        assertEquals("暂无交易记录", text("tv_empty_title"));
        tap("提现");
        assertEquals("暂无交易记录", text("tv_empty_title"));
        tap("出借");
        assertEquals("出借 集钱包", text("tv_trade_type"));
        assertTrue(shows("出借 卓越定期 第18期"));
        assertFalse(shows("回款 卓越定期"));
        tap("转让/回");
        assertEquals("暂无交易记录", text("tv_empty_title"));
        tap("回款");
        // an instalment paid back: principal and interest from the order's plan
        assertTrue(shows("本金20000.00 获得123.29"));
        assertFalse(shows("出借 集钱包"));
    }
}
