/*
 * Holds one subscription record for a wealth-management product, built from one JSON object whose
 * keys match the field names one to one. Every value is kept as the string org.json returns, so
 * amounts, rates and times are not parsed or checked here. InvestingRecorderList creates one
 * instance per element of its "rows" array.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class InvestingRecorder {
    // 加息率
	private String addRate;
	// 申购时间
	private String buyDatetime;
	// 申购金额
	private String buyMoney;
	// 创建时间
	private String createDate;
	// 计息结束时间
	private String endinInterestTime;
	/**
	 * Identifier and display name of the product this record belongs to; moneyManageName has a
	 * getter, while moneyManageID is only written in this class.
	 */
	private String moneyManageID;
	private String moneyManageName;
	private String orderId;
	// 预期收益
	private String promisIncomeSum;
	// 赎回金额
	private String redeemMoney;

	private String securityName;
	// 计息起始时间
	private String startinInterestTime;
	// 产品编号
	private String productNum;
	// 预计收益
	private String expectedReturn;
	// 年利率
	private String promisYearRate;

	/**
	 * A null object leaves every field null. Otherwise each field is read with optString, so a
	 * missing key gives the fallback instead of an exception, and callers see "" rather than null
	 * for most fields.
	 */
	public InvestingRecorder(JSONObject jsonObject) {
		if (jsonObject != null) {
			setAddRate(jsonObject.optString("addRate", ""));
			setBuyDatetime(jsonObject.optString("buyDatetime", ""));
			setBuyMoney(jsonObject.optString("buyMoney", ""));
			setCreateDate(jsonObject.optString("createDate", ""));
			setEndinInterestTime(jsonObject.optString("endinInterestTime", ""));
			setMoneyManageID(jsonObject.optString("moneyManageID", ""));
			setMoneyManageName(jsonObject.optString("moneyManageName", ""));
			// orderId is the only field whose fallback is "0" rather than "". For example,
			// {"buyMoney":"100"} yields orderId "0" and buyMoney "100".
			setOrderId(jsonObject.optString("orderId", "0"));
			setPromisIncomeSum(jsonObject.optString("promisIncomeSum", ""));
			setRedeemMoney(jsonObject.optString("redeemMoney", ""));
			setSecurityName(jsonObject.optString("securityName", ""));
			// The key is spelled "startinInterestTime", matching the field, so a rename must
			// change both together.
			setStartinInterestTime(jsonObject.optString(
					"startinInterestTime", ""));
			setProductNum(jsonObject.optString("productNum", ""));
			setExpectedReturn(jsonObject.optString("expectedReturn", ""));
			setPromisYearRate(jsonObject.optString("promisYearRate", ""));
		}
	}

	public void setAddRate(String addRate) {
		this.addRate = addRate;
	}

	public String getBuyDatetime() {
		return buyDatetime;
	}

	public void setBuyDatetime(String buyDatetime) {
		this.buyDatetime = buyDatetime;
	}

	public String getBuyMoney() {
		return buyMoney;
	}

	public void setBuyMoney(String buyMoney) {
		this.buyMoney = buyMoney;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getEndinInterestTime() {
		return endinInterestTime;
	}

	public void setEndinInterestTime(String endinInterestTime) {
		this.endinInterestTime = endinInterestTime;
	}

	public void setMoneyManageID(String moneyManageID) {
		this.moneyManageID = moneyManageID;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPromisIncomeSum(String promisIncomeSum) {
		this.promisIncomeSum = promisIncomeSum;
	}

	public void setRedeemMoney(String redeemMoney) {
		this.redeemMoney = redeemMoney;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public void setStartinInterestTime(String startinInterestTime) {
		this.startinInterestTime = startinInterestTime;
	}

	public String getProductNum() {
		return productNum;
	}

	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

	public String getMoneyManageName() {
		return moneyManageName;
	}

	public void setMoneyManageName(String moneyManageName) {
		this.moneyManageName = moneyManageName;
	}

	public String getExpectedReturn() {
		return expectedReturn;
	}

	public void setExpectedReturn(String expectedReturn) {
		this.expectedReturn = expectedReturn;
	}

	public String getPromisYearRate() {
		return promisYearRate;
	}

	public void setPromisYearRate(String promisYearRate) {
		this.promisYearRate = promisYearRate;
	}

}
