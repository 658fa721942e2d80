/*
 * Drives the logged-in home into the risk questionnaire and the earnings record to check two
 * rules. The risk pager's next button refuses a tap until an option is picked, and an answer
 * changed on going back is the one scored. The earnings record, dragged up until no new dates
 * appear, lists the same days the server returns when asked for all of them at once. A newly
 * registered member's record shows the empty row instead.
 */
package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sytetor.financing.host.Session;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The rules under the home's screens: the risk pager's answers, and a paged home list (the earnings record). */
public class HomeRiskAndListRulesTest extends HomeTab {

    @Test
    public void riskNextWaitsForAnAnswerAndAChangedAnswerIsTheOneScored() {
        loginAndClosePopups(MEMBER);
        tap("rl_home_appraisal");
        // With no option chosen the next button does not take the tap, so phone.tap returns false.
        assertFalse(phone.tap("tv_next_topic"));
        for (String option : new String[] {"60岁以上", "10万元以下", "没有经验", "50%以上"}) {
            touch(option);
            tap("tv_next_topic");
        }
        touch("不能承受");
        // back to the first page, which now gets its last option (8, not 2): 16, over the 14 of 保守型
        for (int i = 0; i < 4; i++) {
            tap("tv_up_topic");
        }
        // Four steps back from the fifth page land on page 1.
        assertEquals("1", text("tv_current_position"));
        touch("18-30岁");
        // Five nexts: the four pages already answered, then the last page's submit.
        for (int i = 0; i < 5; i++) {
            tap("tv_next_topic");
        }
        assertEquals("RiskResultActivity", screen());
        assertEquals("稳健型", text("tv_risk_type"));
    }

    @Test
    public void earningsRecordLoadsPageAfterPageToTheFirstDay() throws Exception {
        loginAndClosePopups(MEMBER);
        tap("rl_earnings");
        tap("rel_earn_more");
        Set<String> seen = new LinkedHashSet<>(texts("tv_earn_date"));
        // Keeps dragging while the last drag added new dates and stops once one adds none, when
        // the list has no more pages to load.
        for (int before = 0; seen.size() > before; ) {
            before = seen.size();
            dragUp("rv");
            seen.addAll(texts("tv_earn_date"));
        }
        // every day the member earned, latest first, none skipped (15 a page)
        List<String> days = new ArrayList<>();
        // One call for up to 1000 days; substring(5) drops the year and its dash, so a yyyy-MM-dd
        // day becomes MM/dd as the rows show it.
        for (String day : fields(serverAnswer("member/income/day/v1.1.0", "offset=0&pageSize=1000"), "day")) {
            days.add(day.substring(5).replace('-', '/'));
        }
        assertEquals(days, new ArrayList<>(seen));
    }

    @Test
    public void aNewMembersEarningsRecordShowsTheEmptyRow() {
        tap("登录");
        Session.register(phone, server, "13900018102");
        tap("rl_earnings");
        tap("rel_earn_more");
        assertEquals("EarnRecordActivity", screen());
        // No date row at all, not even one.
        assertNull(phone.find("tv_earn_date"));
        assertEquals("没有获得记录", text("tv_empty_title"));
    }

    /** A finger drawn up half the view's height, held still before lifting (no fling). */
    private void dragUp(String id) {
        View v = phone.find(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // Thirteen events: down at i=0, moves up to i=11, up at i=12; y runs from 75% of the
        // height down 5% a step to 25% at i=10 and stays there, and the last two events come 1000
        // ms late so the finger rests and no fling speed is left.
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = at[1] + v.getHeight() * (0.75f - 0.05f * Math.min(i, 10));
            MotionEvent e = MotionEvent.obtain(down, down + 16L * i + (i > 10 ? 1000 : 0), action, at[0] + v.getWidth() / 2f, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        phone.settle();
    }
}
