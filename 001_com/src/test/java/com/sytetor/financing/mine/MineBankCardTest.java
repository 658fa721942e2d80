package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.mine.bankcard.BankCardActivity;
import com.sytetor.financing.mine.bankcard.supportcard.BankCardSupportActivity;

import org.junit.Test;

/**
 * Job 5: a migrated member activates the depository account from the bank card row, then on the bank
 * card screen sees the banks' limits, unbinds the card (no money held), binds another one and changes
 * its phone, each through the depository page.
 */
public class MineBankCardTest extends MineJob {

    @Test
    public void activateUnbindBindAndChangePhone() {
        toMine("13800000004");
        tap("ll_bank_card");
        tap("tv_immi_kaitong");
        depository("password", "112233", "confirmPassword", "112233");
        assertTrue(shows("存管账户激活成功"));
        tap("完成");

        tap("ll_bank_card");
        assertTrue(phone.top() instanceof BankCardActivity);
        assertEquals("中国农业银行", text("tv_bankcard_name"));
        tap("充值限额");
        assertTrue(phone.top() instanceof BankCardSupportActivity);
        assertTrue(shows("单笔限额:2万\t 单日限额:5万"));
        phone.back();
        phone.settle();

        tap("rel_unbind_bankcard");
        depository("password", "112233");
        tap("完成");
        assertEquals("+ 添加银行卡", text("view_add_bank"));

        tap("view_add_bank");
        tap("中国建设银行");
        depository("bankcardNo", "6217000010098765432", "password", "112233");
        tap("完成");
        assertEquals("中国建设银行", text("tv_bankcard_name"));
        assertEquals("6217 **** **** 5432", text("tv_bankcard_number"));

        tap("rel_update_phone");
        depository("mobile", "13700000044", "password", "112233");
        assertTrue(shows("银行预留手机号已更换为 13700000044"));
        tap("完成");
        assertTrue(phone.top() instanceof BankCardActivity);
    }
}
