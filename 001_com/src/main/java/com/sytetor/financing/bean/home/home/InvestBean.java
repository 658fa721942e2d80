/*
 * Holds one product entry of the home product list as plain string fields covering the product
 * name, rates, limits and amounts, state codes, counters, dates and coupon counts. It stores
 * values and hands them back through getters; nothing is computed across fields and no getter
 * depends on another. The four rate getters return "0" whenever StrOperationUtil.isEmpty reports
 * their value empty, and getShowTimeMsg returns "" for a null or empty message. Every other getter
 * returns the stored value unchanged, null included. Because every field is a String, the whole
 * object can go through Java serialization as is.
 */
package com.sytetor.financing.bean.home.home;

import android.text.TextUtils;

import com.sytetor.core.util.StrOperationUtil;

import java.io.Serializable;

/**
 * 首页 ---产品列表项目
 *
 */
public class InvestBean implements Serializable {

	/**
	 * Kept as the server's code text; nothing in this class tests it, so a value other than "0" or
	 * "1" passes through unchanged.
	 */
	private String novice;// 0 不是新手标，1是新手标
	private String moneyManageName;
	/**
	 * Raw annual rate, read back only through getYeaRate, which returns "0" in place of an empty
	 * value.
	 */
	private String yeaRate;
	/**
	 * Raw floating rate, read back through getFloatingRate with the same "0" fallback.
	 */
	private String floatingRate;
	private String investLimit;
	/**
	 * Display text returned as given by getState; unlike isSubscribe it is not a code to compare
	 * against.
	 */
	private String state;//中文显示 （立即投资   出借中  以完成  即将开始）
	private String buyStartTime;
	private String limitMoney;
	private String startMoney;
	private String riseMoney;
	private String progress;
	private String investMoney;
	private String productType;// 0散列宝,1自动投标，2盈安标
	private String persionNum;//已投人数
	private String moneyManageID;
	/**
	 * Display form of the rate; getYeaRateShow returns "0" for an empty value and the text itself
	 * otherwise.
	 */
	private String yeaRateShow;
	private String floatingRateShow;
	private String investDay;//投资期限
	private String yearRateDay;//年化（）以下
	private String number;//期号
	/**
	 * Stored as a String, so the five codes are compared as text such as "2", not as ints.
	 */
	private String isSubscribe;//0立即出借；1立即认购；2出借中；3已完结；4即将开始
	private String planScrib;
	private String helpUrl;
	private String isCusFlag;//是否显示签过
	private String pSort;//购买类型 （乘客商  货主端）
	private String desc;//实际标题（服务端追加参数名称）
	private String bankRate;//银行优惠
	private String applyOut;//1不开放 2开放
	private String cardType;
	private String countdown;
	private String debtId;
	private String joinDate;
	private String kfMobile;
	private String totalNumber;//开放次数
	private String ishow;//是否展示
	private String frameout;
	private String times;
	private String counts;//当前剩开放次数
	private String currentDate;
	private String buyStartTimeValue;
	private String yearDay;//期限
	private String cashCouponCount;//现金劵数量
	private String addrateCardCount;//加息券数量
	private String showTimeMsg;//时间提示文案
	private String redeemNo;//赎回成功后的订单号


	public String getBuyStartTime() {
		return buyStartTime;
	}

	public void setBuyStartTime(String buyStartTime) {
		this.buyStartTime = buyStartTime;
	}

	public String getInvestLimit() {
		return investLimit;
	}

	public void setInvestLimit(String investLimit) {
		this.investLimit = investLimit;
	}

	public String getInvestMoney() {
		return investMoney;
	}

	public void setInvestMoney(String investMoney) {
		this.investMoney = investMoney;
	}

	public String getIsSubscribe() {
		return isSubscribe;
	}

	public void setIsSubscribe(String isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public String getLimitMoney() {
		return limitMoney;
	}

	public void setLimitMoney(String limitMoney) {
		this.limitMoney = limitMoney;
	}

	public String getMoneyManageID() {
		return moneyManageID;
	}

	public void setMoneyManageID(String moneyManageID) {
		this.moneyManageID = moneyManageID;
	}

	public String getMoneyManageName() {
		return moneyManageName;
	}

	public void setMoneyManageName(String moneyManageName) {
		this.moneyManageName = moneyManageName;
	}

	public String getPersionNum() {
		return persionNum;
	}

	public void setPersionNum(String persionNum) {
		this.persionNum = persionNum;
	}

	public String getRiseMoney() {
		return riseMoney;
	}

	public void setRiseMoney(String riseMoney) {
		this.riseMoney = riseMoney;
	}

	public String getStartMoney() {
		return startMoney;
	}

	public void setStartMoney(String startMoney) {
		this.startMoney = startMoney;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getYeaRateShow() {
		// Decides on StrOperationUtil.isEmpty: an empty field gives "0", otherwise "" + field
		// yields the same text, so "8.5" comes back as "8.5".
		return StrOperationUtil.isEmpty(yeaRateShow) ? "0" : "" + yeaRateShow;
	}

	/**
	 * Same fallback as getYeaRateShow, applied to the floating rate display field.
	 */
	public String getFloatingRateShow() {
		return StrOperationUtil.isEmpty(floatingRateShow) ? "0" : ""
				+ floatingRateShow;
	}

	/**
	 * Applies the empty-to-"0" rule to the raw rate rather than its display form.
	 */
	public String getYeaRate() {

		return StrOperationUtil.isEmpty(yeaRate) ? "0" : "" + yeaRate;
	}

	public String getFloatingRate() {
		return StrOperationUtil.isEmpty(floatingRate) ? "0" : ""
				+ floatingRate;
	}

	public String getYearRateDay() {
		return yearRateDay;
	}

	public void setYearRateDay(String yearRateDay) {
		this.yearRateDay = yearRateDay;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPlanScrib() {
		return planScrib;
	}

	public void setPlanScrib(String planScrib) {
		this.planScrib = planScrib;
	}

	public String getHelpUrl() {
		return helpUrl;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}

	public String getIsCusFlag() {
		return isCusFlag;
	}

	public void setIsCusFlag(String isCusFlag) {
		this.isCusFlag = isCusFlag;
	}

	/**
	 * Spelled getpSort because, under the JavaBeans naming rule, a getter for the property pSort,
	 * whose second letter is upper case, keeps the lower-case p; getPSort would name a property
	 * PSort.
	 */
	public String getpSort() {
		return pSort;
	}

	public String getBankRate() {
		return bankRate;
	}

	public void setBankRate(String bankRate) {
		this.bankRate = bankRate;
	}

	public String getInvestDay() {
		return investDay;
	}

	public void setInvestDay(String investDay) {
		this.investDay = investDay;
	}

	public String getDebtId() {
		return debtId;
	}

	public void setDebtId(String debtId) {
		this.debtId = debtId;
	}

	public String getKfMobile() {
		return kfMobile;
	}

	public void setKfMobile(String kfMobile) {
		this.kfMobile = kfMobile;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getYearDay() {
		return yearDay;
	}

	public void setYearDay(String yearDay) {
		this.yearDay = yearDay;
	}

	public String getApplyOut() {
		return applyOut;
	}

	public void setApplyOut(String applyOut) {
		this.applyOut = applyOut;
	}

	public String getCountdown() {
		return countdown;
	}

	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}

	public String getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}

	public String getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(String totalNumber) {
		this.totalNumber = totalNumber;
	}

	public String getIshow() {
		return ishow;
	}

	public void setIshow(String ishow) {
		this.ishow = ishow;
	}

	public String getFrameout() {
		return frameout;
	}

	public void setFrameout(String frameout) {
		this.frameout = frameout;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getCounts() {
		return counts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	/**
	 * Returns the raw code with no default, so it is null when never set, unlike the rate getters.
	 */
	public String getNovice() {
		return novice;
	}

	public void setNovice(String novice) {
		this.novice = novice;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getCashCouponCount() {
		return cashCouponCount;
	}

	public void setCashCouponCount(String cashCouponCount) {
		this.cashCouponCount = cashCouponCount;
	}

	public String getAddrateCardCount() {
		return addrateCardCount;
	}

	public void setAddrateCardCount(String addrateCardCount) {
		this.addrateCardCount = addrateCardCount;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getBuyStartTimeValue() {
		return buyStartTimeValue;
	}

	public void setBuyStartTimeValue(String buyStartTimeValue) {
		this.buyStartTimeValue = buyStartTimeValue;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getShowTimeMsg() {
		// TextUtils.isEmpty is true for null and for "", so this returns "" in both cases and
		// never null.
		return TextUtils.isEmpty(showTimeMsg) ? "" : showTimeMsg;
	}

	public String getRedeemNo() {
		return redeemNo;
	}
}
