package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;

import org.junit.Test;

/** Job 10: last month's bill from the home's bill tile: the month's figures as the server counts them. */
public class HomeMonthBillTest extends HomeTab {

    @Test
    public void billTileOpensLastMonthsLendingRepaymentsAndEarnings() throws Exception {
        loginAndClosePopups(MEMBER);
        YearMonth month = YearMonth.now().minusMonths(1);
        assertEquals(month.getMonthValue() + "月账单已生成，点击查看", text("tv_bill_tip"));
        tap("rl_home_bill");
        assertEquals("MouthBillActivity", screen());
        assertEquals(month.getMonthValue() + "月账单", text("tv_title_title"));

        // lent and paid back: the month's rows of the trade record (3 lent, 4/5 paid back)
        String trades = serverAnswer("tradeinfo/list/v1.1.0", "offset=0&pageSize=100");
        List<String> dates = fields(trades, "createDate");
        List<String> types = fields(trades, "tradeTypeValue");
        List<String> moneys = fields(trades, "tradeMoney");
        List<String> signs = fields(trades, "single");
        BigDecimal lent = BigDecimal.ZERO;
        BigDecimal back = BigDecimal.ZERO;
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).startsWith(month.toString())) {
                lent = "3".equals(types.get(i)) ? lent.add(new BigDecimal(moneys.get(i))) : lent;
                back = "+".equals(signs.get(i)) && types.get(i).matches("[45]") ? back.add(new BigDecimal(moneys.get(i))) : back;
            }
        }
        // earned: the month's bar of the earnings by month
        String months = serverAnswer("tradeinfo/memberList/v1.1.0", "type=2&dateTime=" + month.getYear());
        String earned = fields(months.substring(months.indexOf("\"grandList\"")), "money").get(month.getMonthValue() - 1);
        assertTrue(page(), page().contains("出借金额：" + lent.setScale(2) + " 元 回款金额：" + back.setScale(2)
                + " 元 获得收益：" + new BigDecimal(earned).setScale(2) + " 元"));
    }
}
