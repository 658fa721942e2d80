/*
 * Carries the rules of a friend-invitation activity: rate and day bonuses, a friend's investment
 * and trial-fund amounts, the trial yield and length, a valid time, the top cash-coupon value and
 * the invite limit. Each value is a String with a plain getter and setter, returned exactly as
 * stored and null if never set.
 */
package com.sytetor.financing.bean.found.active;

public class InviteFriendRuleBean {

	/** 增加年化利率 */
	private String addRate;
	/** 好友投资金额 */
	private String friendInvestMoney;
	/** 增加体验天数 */
	private String addDay;
	/** 有效时间 */
	private String validTime;
	/** 好友体验金金额 */
	private String friendExpMoney;
	/** 年化收益率 */
	private String expIncome;
	/** 体验金有效天数 */
	private String expDay;
	/** 现金券最高金额 */
	private String cashCouponMoney;
	/** 最大邀请次数 */
	private String maxCount;

	/**
	 * Rates and amounts come back unformatted, as set, so any percent or currency display is left
	 * to the caller.
	 */
	public String getAddRate() {
		return addRate;
	}

	public void setAddRate(String addRate) {
		this.addRate = addRate;
	}

	public String getFriendInvestMoney() {
		return friendInvestMoney;
	}

	public void setFriendInvestMoney(String friendInvestMoney) {
		this.friendInvestMoney = friendInvestMoney;
	}

	public String getAddDay() {
		return addDay;
	}

	public void setAddDay(String addDay) {
		this.addDay = addDay;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getFriendExpMoney() {
		return friendExpMoney;
	}

	public void setFriendExpMoney(String friendExpMoney) {
		this.friendExpMoney = friendExpMoney;
	}

	public String getExpIncome() {
		return expIncome;
	}

	public void setExpIncome(String expIncome) {
		this.expIncome = expIncome;
	}

	public String getExpDay() {
		return expDay;
	}

	public void setExpDay(String expDay) {
		this.expDay = expDay;
	}

	public String getCashCouponMoney() {
		return cashCouponMoney;
	}

	public void setCashCouponMoney(String cashCouponMoney) {
		this.cashCouponMoney = cashCouponMoney;
	}

	/**
	 * The limit is text, so a numeric check has to parse it first and deal with null or
	 * non-numeric values.
	 */
	public String getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}

}
