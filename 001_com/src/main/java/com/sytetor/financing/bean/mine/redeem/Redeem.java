/*
 * Holds the figures for a redeem request as strings: totals, interest, the daily cap, expected
 * earnings split by source, balance, status codes, fixed-term insurance details, activity awards
 * and a list of agreement entries. Most fields have plain getters and setters, while the agreement
 * list and the activity fields are read-only here. One getter, for the combined sign-in and
 * experience earnings, substitutes "0" for an empty stored value, so an empty value appears as 0.
 */
package com.sytetor.financing.bean.mine.redeem;

import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.bean.invest.invest.InvestAgreementBean;

import java.util.List;

/**
 * Amounts stay exactly as given, with no parsing or rounding; sumMoney set to "1000.00" reads back
 * as "1000.00", and any arithmetic is left to the caller.
 */
public class Redeem {

    /**
     * 总金额
     */
    private String sumMoney;
    /**
     * 转出利息
     */
    private String interestMoney;
    /**
     * 每日转出上限
     */
    private String heightLimitPerDay;
    /**
     * 申请赎回时间
     */
    private String applyTime;
    /**
     * 转让地址
     */
    private String redeemDebtURL;
    /**
     * 转出额度
     */
    private String auditLimitMoney;
    /**
     * 转出状态
     */
    private String redeemStatus;
    /**
     * 是否已经设置支付密码
     */
    private String payCodeStatus;
    /**
     * 预期收益金额
     */
    private String unpayInvestMoney;
    /**
     * 签到预期收益金额
     */
    private String unpaySigninMoney;
    /**
     * 体验金预期收益金额
     */
    private String unpayExperienceMoney;
    /**
     * 成交金额
     */
    private String dealMoney;
    /**
     * 可用余额
     */
    private String curMoney;
    /**
     * 账户是否资质过期
     */
    private String userStatus;
    /**
     * 定期保险金额
     */
    private String riseMoney;
    /**
     * 定期保险转出时间
     */
    private String turnOutTimeValue;
    /**
     * 定期保险预期收益
     */
    private String investExpectIncome;
    /**
     * 定期保险转出规则
     */
    private String turnOutRule;

    /**
     * 协议
     */
    private List<InvestAgreementBean> keyValuePOList;

    /**
     * 总活动金额
     */
    private String totalActivityAward;
    /**
     * 活动奖励提示
     */
    private String activityAwardShowTip;

    /**
     * 签到和体验金预期收益金额,为空时按"0"返回
     */
    private String unpaySigninAndExperienceMoney;


    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getInterestMoney() {
        return interestMoney;
    }

    public void setInterestMoney(String interestMoney) {
        this.interestMoney = interestMoney;
    }

    /**
     * The daily cap is only stored and returned; nothing in this class compares it with any
     * amount.
     */
    public String getHeightLimitPerDay() {
        return heightLimitPerDay;
    }

    public void setHeightLimitPerDay(String heightLimitPerDay) {
        this.heightLimitPerDay = heightLimitPerDay;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getRedeemDebtURL() {
        return redeemDebtURL;
    }

    public void setRedeemDebtURL(String redeemDebtURL) {
        this.redeemDebtURL = redeemDebtURL;
    }

    public String getAuditLimitMoney() {
        return auditLimitMoney;
    }

    public void setAuditLimitMoney(String auditLimitMoney) {
        this.auditLimitMoney = auditLimitMoney;
    }

    public String getRedeemStatus() {
        return redeemStatus;
    }

    public void setRedeemStatus(String redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    public String getPayCodeStatus() {
        return payCodeStatus;
    }

    public void setPayCodeStatus(String payCodeStatus) {
        this.payCodeStatus = payCodeStatus;
    }

    public String getUnpayInvestMoney() {
        return unpayInvestMoney;
    }

    public void setUnpayInvestMoney(String unpayInvestMoney) {
        this.unpayInvestMoney = unpayInvestMoney;
    }

    /**
     * The separate sign-in and experience figures are returned raw, without the "0" substitution
     * that getUnpaySigninAndExperienceMoney applies to the combined value.
     */
    public String getUnpaySigninMoney() {
        return unpaySigninMoney;
    }

    public void setUnpaySigninMoney(String unpaySigninMoney) {
        this.unpaySigninMoney = unpaySigninMoney;
    }

    public String getUnpayExperienceMoney() {
        return unpayExperienceMoney;
    }

    public void setUnpayExperienceMoney(String unpayExperienceMoney) {
        this.unpayExperienceMoney = unpayExperienceMoney;
    }

    public String getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }

    public String getCurMoney() {
        return curMoney;
    }

    public void setCurMoney(String curMoney) {
        this.curMoney = curMoney;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getRiseMoney() {
        return riseMoney;
    }

    public void setRiseMoney(String riseMoney) {
        this.riseMoney = riseMoney;
    }

    /**
     * Stored as the string given; no date or time parsing happens here.
     */
    public String getTurnOutTimeValue() {
        return turnOutTimeValue;
    }

    public void setTurnOutTimeValue(String turnOutTimeValue) {
        this.turnOutTimeValue = turnOutTimeValue;
    }

    public String getInvestExpectIncome() {
        return investExpectIncome;
    }

    public void setInvestExpectIncome(String investExpectIncome) {
        this.investExpectIncome = investExpectIncome;
    }

    public String getTurnOutRule() {
        return turnOutRule;
    }

    public void setTurnOutRule(String turnOutRule) {
        this.turnOutRule = turnOutRule;
    }

    /**
     * The agreement list, totalActivityAward and activityAwardShowTip have getters only; the list
     * is returned as the same reference the object holds, so changes made through it affect this
     * object.
     */
    public List<InvestAgreementBean> getKeyValuePOList() {
        return keyValuePOList;
    }

    public String getTotalActivityAward() {
        return totalActivityAward;
    }

    public String getActivityAwardShowTip() {
        return activityAwardShowTip;
    }

    /**
     * Returns "0" whenever StrOperationUtil.isEmpty reports the stored value as empty, and
     * otherwise returns the stored string unchanged; for example, a stored "3.20" reads back as
     * "3.20". Values that isEmpty treats as empty never reach the caller.
     */
    public String getUnpaySigninAndExperienceMoney() {
        return StrOperationUtil.isEmpty(unpaySigninAndExperienceMoney) ? "0" : unpaySigninAndExperienceMoney;
    }
}
