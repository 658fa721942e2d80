/*
 * Registers a new number in the app rather than logging in a seeded one. It then opens the
 * depository account from the recharge entry: the bank list, the bank's form, then done. The
 * account name changes from the placeholder to the real name entered on the form.
 */
package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.host.Session;
import com.sytetor.financing.mine.bankcard.supportcard.BankCardSupportActivity;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.start.MainActivity;

import org.junit.Test;

/** Job 2: a new member opens the depository account from the mine tab (bank list, then the bank's form). */
public class MineOpenAccountTest extends MineJob {

    @Test
    public void newMemberOpensTheDepositoryAccount() {
        Session.toMain(phone);
        tap("我的");
        Session.register(phone, server, "13900000021");
        // As in toMine, the account view may not be on top after registering, so the mine tab is
        // tapped again.
        if (phone.find("tv_account_yue") == null) {
            tap("我的");
        }
        assertEquals("我的账户", text("tv_account_name"));

        tap("tv_recharge");
        // Without an account, the recharge screen offers to open one, and that starts at the
        // supported-bank list.
        tap("tv_immi_kaitong");
        assertTrue(phone.top() instanceof BankCardSupportActivity);
        tap("中国工商银行");
        assertTrue(phone.top() instanceof CunGuanWebActivity);
        // The depository form takes the name, id, card and the trade password twice; all must be
        // filled for 完成 to return to the main screen.
        depository("realName", "孙小兰", "idCardNo", "110101199505056789", "bankcardNo", "6222020200198765432",
                "password", "135790", "confirmPassword", "135790");
        tap("完成");

        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(text("tv_account_name"), text("tv_account_name").endsWith("孙小兰"));
    }
}
