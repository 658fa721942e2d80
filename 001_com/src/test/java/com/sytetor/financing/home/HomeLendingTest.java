package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

/** Job 8: my lending overview and the holdings behind it; a 集钱通 put on the transfer market and taken off again. */
public class HomeLendingTest extends HomeTab {

    @Test
    public void overviewAndHoldingsShowTheOrdersAndAJqtGoesOnTheMarketAndOff() throws Exception {
        loginAndClosePopups(MEMBER);
        // the member has also taken over member 2's 集钱通 (8000) on the transfer market (the invest tab's job)
        String market = serverAnswer("invest/optimizationList/v1.1.0", "offset=0&pageSize=10");
        serverAnswer("redeemOptimization/optimizationInvestSubmit/v1.1.0", "mmplanId="
                + fields(market, "redeemOptimizationId").get(0) + "&buyAmount=" + fields(market, "redeemMoney").get(0));
        tap("ll_com_earning");
        assertEquals("InvestMoneyActivity", screen());
        // 集钱包 20000 + 卓越定期 第19期 10000 (第18期 paid back) + 集钱通 5000 + the transfer 8000; trial money apart
        assertEquals("¥ 43,000.00", text("tv_invest_money_total"));
        assertEquals("8,000.00", text("tv_invest_money_santou"));

        tap("rel_jiqianbao");
        assertEquals(Arrays.asList("5,000.00", "20,000.00"), texts("tv_invest_money_huo"));
        touch("预约中");
        assertEquals(Arrays.asList("5000.00"), texts("tv_account"));
        back();
        back();

        tap("rel_zhuoyuelicai");
        assertEquals(Arrays.asList("卓越定期 第18期", "卓越定期 第19期"), texts("tv_invest_type_ding"));
        tap("tv_investing_hkjh");
        // 第18期: 20000 at 7.50% for 30 days, paid back in one instalment
        assertEquals(Arrays.asList("¥ 20123.29"), texts("tv_count"));
        assertEquals("已回款", text("tv_state"));
        back();
        back();

        tap("rel_invest_money_new");
        tap("tv_inves_new_state");
        assertEquals("JqtRedeemDetailActivity", screen());
        tap("iv_title_right_1");
        assertEquals("StaticWebActivity", screen());
        back();
        tap("select_agreement");
        tap("tv_submit");
        assertEquals("RedeemSuccessActivity", screen());
        assertTrue(text("tv_date").startsWith(LocalDate.now().toString()));
        tap("完成");
        assertEquals("转让中", text("tv_inves_new_state"));
        tap("tv_inves_new_state");
        tap("tv_submit");
        tap("确定");
        assertTrue(phone.newToasts().contains("转让取消成功"));
        assertEquals("转让", text("tv_inves_new_state"));
        back();

        tap("rel_invest_money_santou");
        assertEquals(Arrays.asList("8,000.00"), texts("tv_invest_money_ding"));
        back();
        tap("rel_tiyanjin");
        assertEquals(Arrays.asList("8,888.00"), texts("tv_excpt_money"));
    }
}
