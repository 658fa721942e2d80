package com.sytetor.financing.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.mine.bankcard.supportcard.BankCardSupportActivity;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.mine.redeem.RedeemActivity;

import org.junit.Test;

/** Job 3 and its branches: the depository gate (CunguanRequesUtil) before lending from a product detail. */
public class CunguanGateTest extends InvestJob {

    /** Not registered: the open-account dialog, the bank list, the bank's form; with the account open the gate asks for the risk assessment next. */
    @Test
    public void newMemberOpensAccountThenIsAskedForTheRiskTest() throws Exception {
        registered("13900000102");
        toInvest("13900000102");
        tap("随时转出 灵活便捷");
        tap("一键出借");
        tap("立即开通");
        assertTrue(phone.top() instanceof BankCardSupportActivity);
        touch("中国工商银行");
        assertTrue(phone.top() instanceof CunGuanWebActivity);
        depository("realName", "张三", "idCardNo", "110101199501011234", "bankcardNo", "6222020200998877665",
                "password", "123456", "confirmPassword", "123456");
        assertTrue(phone.texts().toString().contains("存管账户开通成功"));
        phone.back();
        phone.settle();

        tap("一键出借");
        assertEquals("为保护你的权益，出借前请先完成风险测评", text("tv_dialog_message"));
    }

    /** A migrated account to activate: the same dialog leads to the bank's activation page. */
    @Test
    public void notActivatedGoesToActivation() {
        toInvest("13800000004");
        tap("随时转出 灵活便捷");
        tap("一键出借");
        tap("立即开通");
        assertTrue(phone.top() instanceof CunGuanWebActivity);
        assertEquals("账户升级", text("tv_title_title"));
    }

    /** An open account without a card: lending asks to bind one; 转出 opens the transfer-out all the same. */
    @Test
    public void noCardAsksToBindButTransferOutOpens() {
        toInvest("13800000005");
        tap("随时转出 灵活便捷");
        tap("一键出借");
        assertEquals("尚未绑定银行卡", text("tv_dialog_message"));
        tap("去绑卡");
        assertTrue(phone.top() instanceof BankCardSupportActivity);
        phone.back();
        phone.settle();
        tap("转出");
        assertTrue(phone.top() instanceof RedeemActivity);
    }

    /** Untested: the prompt leads to the risk assessment. */
    @Test
    public void untestedGoesToRiskAssessment() {
        toInvest("13800000002");
        tap("随时转出 灵活便捷");
        tap("一键出借");
        tap("立即测评");
        assertTrue(phone.top() instanceof RiskActivity);
    }

    /** Tested cautious, a product of a higher risk grade: the mismatch dialog, and 继续出借 goes on to the purchase. */
    @Test
    public void riskMismatchAsksThenContinues() throws Exception {
        riskTested("13800000002", "2,2,2,2,2");
        toInvest("13800000002");
        touch("稳健之选 到期还本付息");
        tap("立即出借");
        assertEquals("你的风险等级为保守型，该项目风险等级高于你的承受能力，请重新测评或选择其他项目", text("tv_dialog_message"));
        tap("继续出借");
        assertTrue(phone.top() instanceof InvestActivity);
        assertNotNull(phone.find("edit_account_money"));
    }
}
