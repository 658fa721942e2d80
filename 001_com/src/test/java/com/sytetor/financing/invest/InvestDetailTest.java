/*
 * Logs a seeded member in and opens the 集钱包 detail from the invest tab. It checks the figures and
 * the earnings slider, then visits each row in turn: records, instruction, and projects with their
 * claims. Each visit goes back to the detail page before the next row is touched. The test ends on
 * the transfer-out, which an open account with a card reaches directly.
 */
package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.sytetor.financing.R;
import com.sytetor.financing.home.investmoney.jiqianbao.detail.HqClaimsActivity;
import com.sytetor.financing.home.investmoney.jiqianbao.detail.HqDetailActivity;
import com.sytetor.financing.invest.detail.InvestDetailActivity;
import com.sytetor.financing.invest.instruction.ProductInstructionActivity;
import com.sytetor.financing.invest.record.InvestRecordActivity;
import com.sytetor.financing.mine.redeem.RedeemActivity;

import org.junit.Test;

/** Job 2: the product detail. */
public class InvestDetailTest extends InvestJob {

    /** The 集钱包 detail: figures, the earnings slider, its rows (records, instruction, projects → claims) and 转出 through the gate. */
    @Test
    public void walletDetailRowsAndTransferOut() {
        toInvest("13800000001");
        tap("随时转出 灵活便捷");
        assertTrue(phone.top() instanceof InvestDetailActivity);
        // The rate, the round's total and the amount left all come from the stub server's seeded
        // 集钱包 round, so changing that seed changes these strings.
        assertEquals("6.0%", text("tv_rate"));
        assertEquals("200000.00", text("tv_total_money"));
        assertEquals("剩余150000.00元", text("tv_hint_next_des"));
        assertEquals("一键出借", text("tv_invest"));
        assertNotNull("the calculator entry is in sight", text("计算器"));

        // the slider in steps of 100 from 1000: 2000 at 6.0% over 30 of 365 days
        ((SeekBar) phone.top().findViewById(R.id.seek_counter)).setProgress(10);
        phone.settle();
        assertEquals("2,000", text("tv_counter_value"));
        // 2000 × 0.06 × 30 / 365 = 9.863…, shown to two places as 9.86; the value text above
        // carries a thousands separator.
        assertEquals("9.86", text("tv_earn_show"));

        touch("出借记录");
        assertTrue(phone.top() instanceof InvestRecordActivity);
        // The record list shows each buyer by a masked mobile, so the row is looked up by that
        // masked text.
        assertNotNull("the orders of the product, largest first", phone.find("138****0003"));
        phone.back();
        phone.settle();

        touch("产品说明");
        assertTrue(phone.top() instanceof ProductInstructionActivity);
        assertNotNull(phone.find("T+1日计息"));
        phone.back();
        phone.settle();

        touch("项目列表");
        assertTrue(phone.top() instanceof HqDetailActivity);
        assertEquals("转让人：甲商贸有限公司", text("tv_hq_detail_name"));
        // A project row opens its claims; the two backs that follow return through the project
        // list to the detail page.
        touch("ZQ1001D01");
        assertTrue(phone.top() instanceof HqClaimsActivity);
        phone.back();
        phone.settle();
        phone.back();
        phone.settle();

        tap("转出");
        assertTrue("an open account with a card goes to the transfer-out", phone.top() instanceof RedeemActivity);
    }
}
