/*
 * Holds a redemption response: the constructor copies seventeen keys of one JSON object into
 * string fields with the same names, and getters and setters expose them. Amounts, status codes
 * and the apply time all stay as strings exactly as the server sent them, so callers parse or
 * compare them themselves. A null JSON object leaves every field null rather than empty. Several
 * fields, such as applyTime, redeemStatus, payCodeStatus, dealMoney and userStatus, have only a
 * setter in this class.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

/**
 * 赎回
 */

public class Redeem extends BaseEntity {

    /**
     * Amount strings such as this one are never converted to numbers here. An empty string means
     * the key was absent, and any formatting comes straight from the response.
     */
    private String sumMoney;
    private String interestMoney;
    private String heightLimitPerDay;
    private String auditLimitMoney;
    /**
     * Kept as the raw string from key "redeemDebtURL"; nothing here checks its form.
     */
    private String redeemDebtURL;
    private String applyTime;
    private String redeemStatus;
    private String payCodeStatus;
    private String unpayInvestMoney;
    private String unpaySigninMoney;
    private String unpayExperienceMoney;
    private String dealMoney;
    private String curMoney;
    private String userStatus;
    private String riseMoney;
    private String turnOutTimeValue;
    private String investExpectIncome;

    /**
     * super(json) runs first for whatever common keys BaseEntity reads. The null guard keeps the
     * optString calls from running on a null object.
     */
    public Redeem(JSONObject json) {
        super(json);
        if (json != null) {
            setSumMoney(json.optString("sumMoney", ""));
            setInterestMoney(json.optString("interestMoney", ""));
            setHeightLimitPerDay(json.optString("heightLimitPerDay", ""));
            setAuditLimitMoney(json.optString("auditLimitMoney", ""));
            setRedeemDebtURL(json.optString("redeemDebtURL", ""));
            setApplyTime(json.optString("applyTime", ""));
            // No fallback is passed here. The single-argument optString of org.json still returns
            // an empty string for a missing key, so the result matches the other fields.
            setRedeemStatus(json.optString("redeemStatus"));
            setPayCodeStatus(json.optString("payCodeStatus", ""));
            setUnpayInvestMoney(json.optString("unpayInvestMoney", ""));
            setUnpaySigninMoney(json.optString("unpaySigninMoney", ""));
            setUnpayExperienceMoney(json.optString("unpayExperienceMoney", ""));
            setDealMoney(json.optString("dealMoney", ""));
            setCurMoney(json.optString("curMoney", ""));
            setUserStatus(json.optString("userStatus", ""));
            setRiseMoney(json.optString("riseMoney", ""));
            setTurnOutTimeValue(json.optString("turnOutTimeValue", ""));
            setInvestExpectIncome(json.optString("investExpectIncome", ""));
        }
    }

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

    public String getHeightLimitPerDay() {
        return heightLimitPerDay;
    }

    public void setHeightLimitPerDay(String heightLimitPerDay) {
        this.heightLimitPerDay = heightLimitPerDay;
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

    public String getUnpaySigninMoney() {
        return unpaySigninMoney;
    }

    public void setRedeemStatus(String redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    public String getUnpayExperienceMoney() {
        return unpayExperienceMoney;
    }

    public void setPayCodeStatus(String payCodeStatus) {
        this.payCodeStatus = payCodeStatus;
    }

    public String getCurMoney() {
        return curMoney;
    }

    public void setUnpayInvestMoney(String unpayInvestMoney) {
        this.unpayInvestMoney = unpayInvestMoney;
    }

    public String getRiseMoney() {
        return riseMoney;
    }

    public void setUnpaySigninMoney(String unpaySigninMoney) {
        this.unpaySigninMoney = unpaySigninMoney;
    }

    public String getTurnOutTimeValue() {
        return turnOutTimeValue;
    }

    public void setUnpayExperienceMoney(String unpayExperienceMoney) {
        this.unpayExperienceMoney = unpayExperienceMoney;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }

    public void setCurMoney(String curMoney) {
        this.curMoney = curMoney;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setRiseMoney(String riseMoney) {
        this.riseMoney = riseMoney;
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
}
