/*
 * Holds the result of an investment submission: application time, amount, interest start time, the
 * recharge popup flag, and optional fields for a balance shortfall, expected revenue and financing
 * period. All values are strings. The comments mark most fields as optional, so callers should
 * check each one for null; payCodeStatus is the one marked as required.
 */
package com.sytetor.financing.bean.invest.invest;

public class InvestSuccessResult {
	// 申请时间
	private String applyTime;
	// 投资金额
	private String buyMoney;
	// 起息时间
	private String showInterestTime;
	//当前是否有足够的现金来抵扣
	private String noEnoughMoney;//非必要
	//当前是否有足够的现金来抵扣返回的信息:不能用优惠券时给出提示：当前原价余额不足请充值
	private String noEnoughMoneyMessage;//非必要
	//判断是 是否弹出充值弹框 1弹出 ；其他不需要  必要
	private String payCodeStatus;
	//预期收益
	private String expectedRevenue;//非必要
	//融资期限
	private String financingPeriod;//非必要
	
	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	/**
	 * Compare this value as text against "1". Any other value, including null, means no recharge
	 * dialog.
	 */
	public String getPayCodeStatus() {
		return payCodeStatus;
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

	public String getShowInterestTime() {
		return showInterestTime;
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

	public String getFinancingPeriod() {
		return financingPeriod;
	}

	public void setFinancingPeriod(String financingPeriod) {
		this.financingPeriod = financingPeriod;
	}


}
