package com.sytetor.financing.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;

import org.junit.Test;

/**
 * The amount rules of recharge (the minimum, the card's single limit) and withdrawal (the minimum, the
 * balance, the small-amount reminder), with the seeded member's ICBC card (5万 a time) and 50000 balance;
 * the 集钱包 transfer-out amount rules.
 */
public class MineAmountRulesTest extends MineJob {

    @Test
    public void rechargeAndWithdrawAmounts() {
        toMine("13800000001");
        tap("tv_recharge");
        tap("快捷充值");
        phone.type("edit_account_money", "0.");
        phone.settle();
        assertEquals("a decimal amount keeps its zero", "0.", text("edit_account_money"));
        assertTrue(refused("3", "bt_recharge", "最小充值金额为5元，请重新输入"));
        assertTrue(refused("60000", "bt_recharge", "单笔限额5万，单日限额10万"));
        phone.back();
        phone.settle();
        phone.back();
        phone.settle();

        tap("tv_withdraw");
        assertTrue(refused("0.5", "bt_withdraw", "提现金额不能小于1.00元，请重新输入提现金额"));
        assertTrue(refused("60000", "bt_withdraw", "提现金额不能大于账户余额"));
        phone.type("edit_account_money", "5");
        phone.run(1000);
        tap("bt_withdraw");
        assertTrue(shows("减少小额提现可有效降低运营成本"));
        tap("继续提现");
        assertTrue(phone.top() instanceof CunGuanWebActivity);
        tap("继续");
        assertTrue(shows("提现金额：5.00 元"));
    }

    /**
     * The 集钱包 transfer-out amount (20000 held): nothing to send without an amount, more than held
     * is cut to all of it, a part must be a multiple of 100, "all" sends the whole principal.
     */
    @Test
    public void redeemAmounts() {
        toMine("13800000001");
        tap("ll_invest_money");
        tap("rel_jiqianbao");
        tap("tv_jiqianbao_redeem");
        tap("select_agreement");
        assertFalse(phone.tap("bt_redeem"));
        phone.type("edit_account_money", "30000");
        phone.settle();
        assertEquals("20000.00", text("edit_account_money"));
        assertTrue(((CompoundButton) phone.find("cb_redeem_all")).isChecked());
        assertTrue(refused("150", "bt_redeem", "请输入100的整数倍或全部转回"));
        assertFalse(((CompoundButton) phone.find("cb_redeem_all")).isChecked());
        tap("cb_redeem_all");
        assertEquals("20000.00", text("edit_account_money"));
        phone.run(1000);
        tap("bt_redeem");
        assertEquals("¥ 20000.00", text("tv_total_earning"));
    }

    /** Types the amount, taps the button (a second after the last tap) and closes the prompt; whether the prompt said {@code message}. */
    private boolean refused(String amount, String button, String message) {
        phone.type("edit_account_money", amount);
        phone.run(1000);
        tap(button);
        boolean said = shows(message);
        tap("确定");
        return said;
    }
}
