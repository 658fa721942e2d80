package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Job 6: messages: the list, opening each kind of link, read state. */
public class HomeMessagesTest extends HomeTab {

    @Test
    public void messagesOpenTheirPagesAndAreMarkedRead() {
        loginAndClosePopups(MEMBER);
        assertNotNull("unread: the dot", phone.find("view_home_msg"));
        tap("iv_home_msg");
        assertEquals("MsgActivity", screen());
        assertEquals(Arrays.asList("风险测评", "新手福利", "欢迎加入"), texts("tv_msg_title"));

        // the message page (wap): read through the page's own call
        touch("欢迎加入");
        assertEquals("StaticWebActivity", screen());
        assertTrue(page(), page().contains("| 欢迎加入 | 欢迎加入"));
        back();
        // a web link
        touch("新手福利");
        assertTrue(page(), page().startsWith("web " + server.url() + "files/activity.html"));
        back();
        // an app page by its code (11: the risk assessment), through the app's own scheme
        touch("风险测评");
        assertEquals("RiskActivity", screen());
        back();
        assertEquals("MsgActivity", screen());
        back();

        // all read now: no dot
        assertEquals("MainActivity", screen());
        assertNull(phone.find("view_home_msg"));
    }
}
