/*
 * Holds the amounts shown for one redeem as strings: total, interest, sign-in and experience
 * earnings, balance, activity total, and whether a rate-raise coupon is used along with its
 * expected earnings.
 */
package com.sytetor.financing.bean.mine.redeem;

public class RedeemDetail {

	/**
	 *总金额 
	 */
	private String sumMoney;
	/**
	 *转出利息 
	 */
	private String interestMoney;
	/**
	 *签到预期收益
	 */
	private String unpaySigninMoney;
	/**
	 *体验金预期收益
	 */
	private String unpayExperienceMoney;
	/**
	 *可用余额
	 */
	private String curMoney;
	/**
	 *转出金额总活动金额 
	 */
	private String sumActivityMoney;
	/**
	 *是否使用加息券 
	 */
	private String useAddRate;
	/**
	 *使用加息券的预期收益 
	 */
	private String useAddRateValue;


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


	public String getCurMoney() {
		return curMoney;
	}


	public void setCurMoney(String curMoney) {
		this.curMoney = curMoney;
	}


	/**
	 * The activity total is returned raw; unlike the combined getter in Redeem, no "0"
	 * substitution happens here.
	 */
	public String getSumActivityMoney() {
		return sumActivityMoney;
	}


	public void setSumActivityMoney(String sumActivityMoney) {
		this.sumActivityMoney = sumActivityMoney;
	}


	/**
	 * The coupon flag and its earnings have getters only; with no setter in this class, they keep
	 * the value they had when the object was created.
	 */
	public String getUseAddRate() {
		return useAddRate;
	}


	public String getUseAddRateValue() {
		return useAddRateValue;
	}

}
