package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sytetor.financing.invest.detail.InvestDetailActivity;

import java.time.Duration;

import org.junit.Test;

/** The state of a product on its detail page: the 集钱包 countdown to its next round, a term product not yet on sale. */
public class InvestCountdownTest extends InvestJob {

    /** Others buy the round out; 20 seconds before the next round the button counts down, then lends again. */
    @Test
    public void walletCountsDownToTheNextRound() throws Exception {
        toInvest("13800000002");
        walletBought("13800000003", "100000");
        walletBought("13800000001", "50000");
        server.state().advanceClock(Duration.ofMinutes(10).minusSeconds(20).toMillis());
        tap("随时转出 灵活便捷");
        assertTrue(phone.top() instanceof InvestDetailActivity);
        assertTrue(text("tv_invest"), text("tv_invest").matches("倒计时\\(0:(20|1\\d|0\\d)\\)"));
        assertFalse(phone.find("tv_invest").isEnabled());

        phone.run(25_000);
        assertEquals("一键出借", text("tv_invest"));
        assertTrue(phone.find("tv_invest").isEnabled());
    }

    /** 卓越定期 第21期 opens in two hours: its start time, not lendable; two hours later, reopened, it is. */
    @Test
    public void termNotYetOnSaleOpensLater() {
        toInvest("13800000001");
        RecyclerView list = (RecyclerView) phone.find("rv");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        touch("等额本息 按月回款");
        assertTrue(phone.top() instanceof InvestDetailActivity);
        assertTrue(text("tv_invest"), text("tv_invest").endsWith("开售"));
        assertFalse(phone.find("tv_invest").isEnabled());

        phone.back();
        phone.settle();
        server.state().advanceClock(Duration.ofHours(2).toMillis());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        touch("等额本息 按月回款");
        assertEquals("立即出借", text("tv_invest"));
        assertTrue(phone.find("tv_invest").isEnabled());
    }
}
