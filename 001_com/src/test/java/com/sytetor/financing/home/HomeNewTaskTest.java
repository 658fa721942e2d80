package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.sytetor.financing.host.Session;

import java.util.Arrays;

import org.junit.Test;

/** Job 12: a new member's tasks, their award, and where each task's button leads. */
public class HomeNewTaskTest extends HomeTab {

    @Test
    public void tasksListTheirAwardAndEachButtonLeadsToItsTask() {
        tap("登录");
        Session.register(phone, server, "13900018101");
        tap("rl_guide_1");
        assertEquals("NewTaskActivity", screen());
        // all five to do; the header sums their awards (10 + 5 + 50 + 2 + 20)
        assertEquals("最高可得87元", text("tv_new_task_Unit"));
        assertEquals(Arrays.asList("去开通", "去测评", "去出借", "去签到", "去邀请"), texts("tv_state"));

        tap("去开通");
        tap("tv_immi_kaitong");
        assertEquals("BankCardSupportActivity", screen());
        back();
        tap("去测评");
        assertEquals("RiskActivity", screen());
        back();
        tap("去邀请");
        assertEquals("LotteryActivity", screen());
        back();
        // the sign page signs in on opening: back on the list the task is done
        tap("去签到");
        assertEquals("SignActivity", screen());
        back();
        assertEquals(Arrays.asList("去开通", "去测评", "去出借", "已完成", "去邀请"), texts("tv_state"));

        // first lending: the main screen's invest tab
        tap("去出借");
        assertEquals("MainActivity", screen());
        assertTrue(((RadioButton) phone.find("rb_invest")).isChecked());
    }
}
