/*
 * Carries one member's sign-in result: status, message, remark and amount, a reward card, a day
 * count, a rule title and address, and sign-in records grouped into three month lists. Every
 * member is a plain field behind a getter and setter pair. Nothing is computed, validated or
 * defaulted beyond Java's zero and null.
 */
package com.sytetor.financing.bean.found.sign;

import java.util.List;

public class SignInfoResult {

	private String serialSigninRuleAddress;
	private String serialSigninRuleTitle;
	private String currentMonthDate;
	/**
	 * Primitive int, so it reads 0 when no setter call has stored a value, and a real 0 cannot be
	 * told apart from an unset count.
	 */
	private int days;
	private String memberId;
	private RewardCardBean rewardCard;
	/**
	 * Held as a float, unlike the String amount in each SignRecordBean, so decimal amounts may
	 * pick up binary rounding.
	 */
	private float signinAmount;
	private String signinMsg;
	private String signinRemark;
	private int signinStatus;
	
	/**
	 * The three month lists are independent references; each stays null until its own setter is
	 * called, and no ordering or date range is enforced across them.
	 */
	private List<SignRecordBean> afterMonth;
	private List<SignRecordBean> beforeMonth;
	private List<SignRecordBean> nowMonth;

	public String getCurrentMonthDate() {
		return currentMonthDate;
	}

	public void setCurrentMonthDate(String currentMonthDate) {
		this.currentMonthDate = currentMonthDate;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public RewardCardBean getRewardCard() {
		return rewardCard;
	}

	public void setRewardCard(RewardCardBean rewardCard) {
		this.rewardCard = rewardCard;
	}

	public float getSigninAmount() {
		return signinAmount;
	}

	public void setSigninAmount(float signinAmount) {
		this.signinAmount = signinAmount;
	}

	public String getSigninMsg() {
		return signinMsg;
	}

	public void setSigninMsg(String signinMsg) {
		this.signinMsg = signinMsg;
	}

	public String getSigninRemark() {
		return signinRemark;
	}

	public void setSigninRemark(String signinRemark) {
		this.signinRemark = signinRemark;
	}

	public int getSigninStatus() {
		return signinStatus;
	}

	public void setSigninStatus(int signinStatus) {
		this.signinStatus = signinStatus;
	}

	public List<SignRecordBean> getAfterMonth() {
		return afterMonth;
	}

	public void setAfterMonth(List<SignRecordBean> afterMonth) {
		this.afterMonth = afterMonth;
	}

	public List<SignRecordBean> getBeforeMonth() {
		return beforeMonth;
	}

	public void setBeforeMonth(List<SignRecordBean> beforeMonth) {
		this.beforeMonth = beforeMonth;
	}

	public List<SignRecordBean> getNowMonth() {
		return nowMonth;
	}

	public void setNowMonth(List<SignRecordBean> nowMonth) {
		this.nowMonth = nowMonth;
	}

	public String getSerialSigninRuleAddress() {
		return serialSigninRuleAddress;
	}

	public void setSerialSigninRuleAddress(String serialSigninRuleAddress) {
		this.serialSigninRuleAddress = serialSigninRuleAddress;
	}

	public String getSerialSigninRuleTitle() {
		return serialSigninRuleTitle;
	}

	public void setSerialSigninRuleTitle(String serialSigninRuleTitle) {
		this.serialSigninRuleTitle = serialSigninRuleTitle;
	}
}
