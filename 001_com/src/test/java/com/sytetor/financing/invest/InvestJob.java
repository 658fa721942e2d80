package com.sytetor.financing.invest;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Session;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the invest tab's job tests share: the way to the invest tab, and what the member does elsewhere. */
abstract class InvestJob extends JobTest {

    /** From the launcher, through the login the mine tab asks for, to the invest tab (past the new-user task pop-up). */
    void toInvest(String mobile) {
        Session.toMain(phone);
        tap("rb_mine");
        Session.login(phone, server, mobile);
        tap("rb_invest");
        if (phone.find("iv_dialog_close") != null) {
            tap("iv_dialog_close");
        }
    }

    /** A new member registered elsewhere (the web site): registers with the SMS code the server sent. */
    void registered(String mobile) throws IOException {
        post("register/code/v1.1.0", "mobile=" + mobile, null);
        post("register/submit/v1.1.0", "mobile=" + mobile + "&code=" + server.state().lastSmsCode(mobile), null);
    }

    /** The member took the risk assessment elsewhere (another device), answering with these scores, one per question. */
    void riskTested(String mobile, String scores) throws IOException {
        post("member/risAssessmentResult/v1.1.0", "assessmentResult=" + scores, ticket(mobile));
    }

    /** The member lends on another device: buys this much of the 集钱包 round. */
    void walletBought(String mobile, String amount) throws IOException {
        post("invest/free/submit_passLimit/v1.1.0", "mmplanId=1001&buyMoney=" + amount + "&acceptPartBuy=false", ticket(mobile));
    }

    /** Logs in on the server with the SMS code it sent; the ticket. */
    private String ticket(String mobile) throws IOException {
        post("login/code/v1.1.0", "mobile=" + mobile, null);
        String login = post("login/submit/v1.1.0", "mobile=" + mobile + "&code=" + server.state().lastSmsCode(mobile), null);
        Matcher ticket = Pattern.compile("\"ticket\"\\s*:\\s*\"([^\"]+)\"").matcher(login);
        if (!ticket.find()) {
            throw new IllegalStateException("no ticket: " + login);
        }
        return ticket.group(1);
    }
}
