package com.sytetor.financing.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 4: invite friends. */
public class FoundInviteTest extends FoundTab {

    private static final String FRIEND = "13900000011";

    @Test
    public void invitedFriendIsCountedAndTheInvitationIsShared() throws Exception {
        // a friend registers on the page of the member's invitation link, in the friend's browser
        String code = "YQ" + server.state().member(MEMBER).uid;
        post("h5/invite/code", "code=" + code + "&mobile=" + FRIEND, null);
        String done = post("h5/invite/submit", "code=" + code + "&mobile=" + FRIEND
                + "&smsCode=" + server.state().lastSmsCode(FRIEND), null);
        assertTrue(done, done.contains("注册成功"));

        tap("ll_found_choujiang");
        login();
        tap("ll_found_choujiang");
        assertEquals("LotteryActivity", screen());
        assertEquals("1", text("tv_has_invite_peoples"));
        assertEquals("0", text("tv_over_invest_peoples"));
        assertEquals("20.00", text("tv_red_packet_money"));
        assertEquals("0.00", text("tv_has_award"));
        assertEquals("139****0011", text("tv_phone"));
        assertEquals("已注册", text("tv_state"));

        // WeChat is not installed here: the friend share goes nowhere, the moments share is refused
        tap("ll_share_friend");
        assertEquals("LotteryActivity", screen());
        tap("ll_share_circles");
        assertEquals("当前微信版本不支持分享到朋友圈", lastToast());

        tap("tv_look_rule");
        assertEquals("邀请规则", text("tv_title_title"));
        assertTrue(page(), page().startsWith("web " + server.url() + "files/invite-rules.html"));
    }
}
