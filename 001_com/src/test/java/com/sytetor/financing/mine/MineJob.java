package com.sytetor.financing.mine;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Session;

/** What the mine tab's job tests share: the way to the mine tab. */
abstract class MineJob extends JobTest {

    /** From the launcher, through the login the mine tab asks for, to the mine tab. */
    void toMine(String mobile) {
        Session.toMain(phone);
        tap("我的");
        Session.login(phone, server, mobile);
        if (phone.find("tv_account_yue") == null) {
            tap("我的");
        }
    }
}
