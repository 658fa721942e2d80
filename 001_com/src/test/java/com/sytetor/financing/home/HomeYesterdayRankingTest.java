/*
 * Opens yesterday's earnings ranking from the logged-in home, checks its names against the
 * server's own answer to the same call, and checks that the member's own row shows the figure the
 * home showed.
 */
package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Job 4: the ranking of yesterday's earnings. */
public class HomeYesterdayRankingTest extends HomeTab {

    @Test
    public void rankingListsTheMembersByYesterdaysEarnings() throws Exception {
        loginAndClosePopups(MEMBER);
        String yesterday = text("tv_earnings");
        tap("rl_home_earnings");
        assertEquals("YesterdayEarningActivity", screen());
        // The first page of 15, as the ranking screen asks for it.
        String top = serverAnswer("member/yesterday/income/top/v1.1.0", "offset=0&pageSize=15");
        assertEquals(Arrays.asList("138****0003", "138****0002", "138****0001"), texts("tv_name"));
        assertEquals(fields(top, "memberName"), texts("tv_name"));
        // the member's own row carries the figure the home shows
        assertEquals("¥ " + yesterday, texts("tv_money").get(2));
    }
}
