/*
 * Holds the outcome of a purchase request, read as strings after BaseEntity's constructor has
 * processed the same object. It covers the transaction time, payment status, amount, interest
 * start time, the balance check with its message, the expected return and the period. Several
 * fields have only setters, so callers can read back just the amount, the balance flag, its
 * message and the expected revenue.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class InvestSuccess  extends BaseEntity{
	private  String applyTime; //交易时间
	private  String payCodeStatus; //交易状态, 0-成功1-失败
	private  String buyMoney; //投资金额
	private  String showInterestTime; //起息时间
	private  String noEnoughMoney; //是否有足够余额
	private  String noEnoughMoneyMessage; //余额不足提示
	private  String expectedRevenue; //预期收益
	private  String financingPeriod; //投资期限
	
	public InvestSuccess(JSONObject jsonObj) {
        super(jsonObj);
        // A null object leaves every field null.
        if (jsonObj == null)
            return;
        // optString without a default returns "" for a missing key and the text form of a number,
        // so a payCodeStatus of 0 arrives as "0".
        setApplyTime(jsonObj.optString("applyTime"));
        setPayCodeStatus(jsonObj.optString("payCodeStatus"));
        setBuyMoney(jsonObj.optString("buyMoney"));
        setShowInterestTime(jsonObj.optString("showInterestTime"));
        setNoEnoughMoney(jsonObj.optString("noEnoughMoney"));
        setNoEnoughMoneyMessage(jsonObj.optString("noEnoughMoneyMessage"));
        setExpectedRevenue(jsonObj.optString("expectedRevenue"));
        setFinancingPeriod(jsonObj.optString("financingPeriod"));
    }

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setPayCodeStatus(String payCodeStatus) {
		this.payCodeStatus = payCodeStatus;
	}

	public String getBuyMoney() {
		return buyMoney;
	}

	public void setBuyMoney(String buyMoney) {
		this.buyMoney = buyMoney;
	}

	public void setShowInterestTime(String showInterestTime) {
		this.showInterestTime = showInterestTime;
	}

	public String getNoEnoughMoney() {
		return noEnoughMoney;
	}

	public void setNoEnoughMoney(String noEnoughMoney) {
		this.noEnoughMoney = noEnoughMoney;
	}

	public String getNoEnoughMoneyMessage() {
		return noEnoughMoneyMessage;
	}

	public void setNoEnoughMoneyMessage(String noEnoughMoneyMessage) {
		this.noEnoughMoneyMessage = noEnoughMoneyMessage;
	}

	public String getExpectedRevenue() {
		return expectedRevenue;
	}

	public void setExpectedRevenue(String expectedRevenue) {
		this.expectedRevenue = expectedRevenue;
	}

	public void setFinancingPeriod(String financingPeriod) {
		this.financingPeriod = financingPeriod;
	}
	
	
}
