/*
 * Describes one sign-in record: a date and an amount kept as strings, a reward card name and
 * remark, and an integer type, each stored and returned unchanged through getters and setters.
 */
package com.sytetor.financing.bean.found.sign;

public class SignRecordBean {

	private String amount;
	private String rewardCardName;
	private String rewardRemark;
	private String signinDate;
	/**
	 * Defaults to 0 when never set; no method here gives any particular value a meaning.
	 */
	private int signinType;
	
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getRewardCardName() {
		return rewardCardName;
	}
	public void setRewardCardName(String rewardCardName) {
		this.rewardCardName = rewardCardName;
	}
	public String getRewardRemark() {
		return rewardRemark;
	}
	public void setRewardRemark(String rewardRemark) {
		this.rewardRemark = rewardRemark;
	}
	public String getSigninDate() {
		return signinDate;
	}
	public void setSigninDate(String signinDate) {
		this.signinDate = signinDate;
	}
	public int getSigninType() {
		return signinType;
	}
	public void setSigninType(int signinType) {
		this.signinType = signinType;
	}
}
