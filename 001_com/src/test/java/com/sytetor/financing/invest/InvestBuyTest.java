package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.home.investmoney.zhuoyuelicai.ZhuoYueRecorderActivity;
import com.sytetor.financing.invest.invest.card.RateCardInvestActivity;
import com.sytetor.financing.mine.success.SuccessActivity;

import java.math.BigDecimal;

import org.junit.Test;

/** Job 4: buying a term product with a cash coupon. */
public class InvestBuyTest extends InvestJob {

    /** 6000 of 卓越定期 第20期 with the 20 yuan coupon picked from the list: confirmation, result page, balance, holdings. */
    @Test
    public void buyTermWithCoupon() throws Exception {
        riskTested("13800000001", "8,8,8,8,8");
        toInvest("13800000001");
        touch("稳健之选 到期还本付息");
        tap("立即出借");
        assertTrue(phone.top() instanceof InvestActivity);
        assertEquals("现金券 2张 可用", text("tv_xianjinjuan"));

        phone.type("edit_account_money", "6000");
        phone.settle();
        assertEquals("已为你选择 20元 现金券", text("tv_xianjinjuan"));
        tap("tv_xianjinjuan");
        assertTrue(phone.top() instanceof RateCardInvestActivity);
        touch("单笔出借满5000可用");
        assertTrue(phone.top() instanceof InvestActivity);
        assertEquals("已为你选择 20元 现金券", text("tv_xianjinjuan"));

        tap("select_agreement");
        tap("bt_invest");
        // principal + 8.5% over 90 of 365 days + the coupon
        assertEquals("¥ 6,000.00", text("tv_money"));
        // 6000 × 0.085 × 90 / 365 = 125.75, plus the 20 yuan coupon gives 145.75 in earnings and a
        // total of 6,145.75.
        assertEquals("¥6,145.75", text("tv_total"));
        tap("bt_ok");

        assertTrue(phone.top() instanceof SuccessActivity);
        assertEquals("出借成功", text("tv_title"));
        assertEquals("卓越定期", text("tv_type"));
        assertEquals("¥ 6000.00", text("tv_money"));
        assertEquals("90天", text("tv_time"));
        assertEquals("¥ 145.75", text("tv_earn"));
        // The 50000 balance less the 6000 principal; the coupon does not lower the amount taken.
        assertEquals(new BigDecimal("44000.00"), server.state().balance(server.state().member("13800000001")));

        tap("查看详情");
        assertTrue(phone.top() instanceof ZhuoYueRecorderActivity);
    }
}
