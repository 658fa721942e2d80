/*
 * Compares the earnings page's day, month and total tabs with the server's answers to the same
 * calls, then checks the earnings record's first row against yesterday.
 */
package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;

import com.sytetor.core.util.Arith;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;

/** Job 7: my earnings by day, month and in total, and the earnings record. */
public class HomeEarningsTest extends HomeTab {

    @Test
    public void earningsTabsShowTheServersSumsAndTheRecordListsTheDays() throws Exception {
        loginAndClosePopups(MEMBER);
        // The home's yesterday figure, read before leaving the home, is the reference for the day
        // tab and the record's first row.
        String yesterday = text("tv_earnings");
        tap("rl_earnings");
        assertEquals("EarnActivity", screen());
        // day: yesterday, the last day of the chart
        assertEquals(yesterday, text("tv_yuqi_rate"));

        tap("月获得");
        LocalDate today = LocalDate.now();
        String months = serverAnswer("tradeinfo/memberList/v1.1.0", "type=2&dateTime=" + today.getYear());
        // Only money fields after the "grandList" key are taken; index month − 1 then picks this
        // month, so March reads index 2.
        List<String> monthSums = fields(months.substring(months.indexOf("\"grandList\"")), "money");
        assertEquals(Arith.numberFormat(monthSums.get(today.getMonthValue() - 1)), text("tv_yuqi_rate"));

        tap("累计获得");
        String total = serverAnswer("tradeinfo/memberList/v1.1.0", "type=3");
        assertEquals(Arith.numberFormat(fields(total, "grandSum").get(0)), text("tv_yuqi_rate"));

        tap("日获得");
        tap("rel_earn_more");
        assertEquals("EarnRecordActivity", screen());
        // The record's first row is dated yesterday as MM/dd.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd")), texts("tv_earn_date").get(0));
        assertEquals("+" + yesterday, texts("tv_earn_yuan").get(0));
    }
}
