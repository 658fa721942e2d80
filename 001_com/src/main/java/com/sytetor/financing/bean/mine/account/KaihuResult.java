/*
 * Holds registration, binding, evaluation and bank status flags together with their messages, all
 * as Strings with accessors. The flags use "0" and "1" text rather than booleans, so callers
 * compare strings. Any other value, or null before a setter runs, matches neither case.
 */
package com.sytetor.financing.bean.mine.account;

public class KaihuResult {

    // 0：未注册 1：注册
    private String isRegister;

    // 0：未绑定 1：绑定
    private String isBind;

    private String riskResultDebtGradeDiscrepancyMsg;

    private String riskResultMsg;

    // 0：未测评 1：测评
    private String isTest;

    // 是否开通风险测评控制;0不控制，1 控制,（就是是否需要做风险测评的工作）
    private String isOpenEvaluation;

    // 银行卡状态
    private String bankStatus;

    // 银行卡提示信息
    private String bankMsg;

    // 第三方充值标题
    private String otherRechargeTitle;
    // 第三方充值地址
    private String otherRechargeUrl;

    /**
     * The getter returns the raw string, so "1".equals(getIsRegister()) is false for an unset
     * field, while getIsRegister().equals("1") throws a NullPointerException instead.
     */
    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    /**
     * isOpenEvaluation and isTest are separate flags. A caller needs both to tell apart
     * "evaluation not enforced" ("0" here) from "enforced but not yet taken" ("1" here and "0" in
     * isTest).
     */
    public String getIsOpenEvaluation() {
        return isOpenEvaluation;
    }

    public void setIsOpenEvaluation(String isOpenEvaluation) {
        this.isOpenEvaluation = isOpenEvaluation;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setBankMsg(String bankMsg) {
        this.bankMsg = bankMsg;
    }

    public String getOtherRechargeTitle() {
        return otherRechargeTitle;
    }

    public void setOtherRechargeTitle(String otherRechargeTitle) {
        this.otherRechargeTitle = otherRechargeTitle;
    }

    public String getOtherRechargeUrl() {
        return otherRechargeUrl;
    }

    public void setOtherRechargeUrl(String otherRechargeUrl) {
        this.otherRechargeUrl = otherRechargeUrl;
    }

    public String getRiskResultDebtGradeDiscrepancyMsg() {
        return riskResultDebtGradeDiscrepancyMsg;
    }

    public String getRiskResultMsg() {
        return riskResultMsg;
    }
}
