package com.sytetor.financing.mine;

import com.sytetor.financing.host.JobTest;
import com.sytetor.financing.host.Session;

/** What the mine tab's job tests share: the way to the mine tab and through the depository's form. */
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

    /** On the depository's page: goes on to the bank's form, fills it in (name, value, ...) and confirms. */
    void depository(String... fields) {
        tap("继续");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            phone.type(fields[i], fields[i + 1]);
        }
        tap("确认");
    }
}
