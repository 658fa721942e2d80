package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.time.YearMonth;

import org.junit.Test;

/** Job 2: the logged-in home: the member's figures, the pop-ups with their routes, the guide tiles. */
public class HomeLoggedInTest extends HomeTab {

    @Test
    public void loggedInHomeShowsTheMembersFiguresPopupsAndTiles() throws Exception {
        login(MEMBER);
        // the main screen's new-task pop-up (3 tasks left: the member has lent and has an open account), over the home's risk
        // prompt (not tested yet), last month's bill (money was working then) and the trial-money red packet
        assertEquals("还差3个任务可获得\n现金券奖励", text("tv_new_task_scrib"));
        tap("tv_new_task_look");
        assertEquals("NewTaskActivity", screen());
        back();
        assertEquals("为保护用户的权益，请你完成风险测评", text("tv_dialog_message"));
        tap("立即测评");
        assertEquals("RiskActivity", screen());
        back();
        int month = YearMonth.now().minusMonths(1).getMonthValue();
        assertEquals(month + "月账单已生成，点击查看", text("tv_bill_month"));
        tap("tv_bill_look_detail");
        assertEquals("MouthBillActivity", screen());
        back();
        assertEquals("8,888.00", text("tv_red_packet_count"));
        tap("iv_red_package");
        assertEquals("ExcptMoneyActivity", screen());
        back();
        assertEquals("no pop-up left", 1, phone.windows().size());

        // yesterday's earnings, the rate of what is held and the trial money, as the server counts them;
        // unread messages: the dot
        String home = serverAnswer("member/homeLogin/v1.1.0", "");
        assertEquals(fields(home, "yesterDayIncome").get(0), text("tv_earnings"));
        assertEquals(fields(home, "yearRates").get(0) + "%", text("tv_com_earning"));
        assertEquals("8,888.00", text("tv_experience_money"));
        assertNotNull(phone.find("view_home_msg"));

        // the guide tiles: new-user tasks (tasks are left), sign-in, invite friends
        tap("rl_guide_1");
        assertEquals("NewTaskActivity", screen());
        back();
        tap("签到");
        assertEquals("SignActivity", screen());
        back();
        tap("rl_guide_3_active");
        assertEquals("LotteryActivity", screen());
        back();
        assertNull("no transfer pending: no floating tab", phone.find("rel_xuanfu_text"));
    }

    @Test
    public void aPendingTransferShowsTheFloatingTabThatLeadsToTheTransferRecords() {
        // 13800000002 has a 集钱通 order on the transfer market
        loginAndClosePopups("13800000002");
        assertEquals("转让中", text("rel_xuanfu_text"));
        // the tab slides aside after its 5 s countdown; its icon brings it back, its text opens the records
        phone.run(5000);
        tap("rl_risk_img");
        tap("rel_xuanfu_text");
        phone.run(300);
        assertEquals("TradeRecordActivity", screen());
    }
}
