/*
 * Serializable detail record for one investment product: identifiers, state, yield rates,
 * countdown and refresh times, investor count, progress, a list of description rows and links.
 * Most members are plain getter and setter pairs that store and return values unchanged. Five
 * getters differ. The four rate getters return "0" when StrOperationUtil.isEmpty reports their
 * field empty, and getAutoRefreshTime does the same through TextUtils, so callers get "0" in place
 * of an empty value. state has a getter but no setter in this class.
 */
package com.sytetor.financing.bean.invest.detail;

import android.text.TextUtils;

import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.bean.invest.instruction.ProductionInstructionBean;
import com.sytetor.financing.bean.invest.invest.LinkBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailResult implements Serializable {

	private String isOpenEvaluation;  //是否开启风险评测
	private String currentDate;  //当前时间
	private String state;
	private String productType;// 产品类型
	private String debtId;
	private String moneyManageID;//项目id
	/**
	 * Kept as a concrete ArrayList; getProductInfo returns this same list, so edits a caller makes
	 * through it show up here.
	 */
	private ArrayList<ProductionInstructionBean> productInfo;//产品说明
	private String countdown;//浮动收益修改倒计时
	private LinkBean link;

	private String persionNum;//投资人数
	private String repayWay;//还款方式
	private String monthRate;//月/周利率
	private String bankRate;//银行年化利率
	private String investMoney;//投资金额


	private String isSubscribe;//预约状态

	private String investLimit;
	private String isCusFlag;
	private String buyStartTime;//购买倒计时
	/**
	 * A primitive float, so an unset progress reads as 0.0 rather than null, unlike the String
	 * fields.
	 */
	private float progress;//进度
	private String yeaRate;//固定年化收益
	private String yeaRateShow;//固定年化收益展示
	private String floatingRate;//浮动年化收益
	private String floatingRateShow;//浮动年化收益展示
	private String novice;//1为新手  0 为老用户
	private String isTest;//该金额是否是体验金金额 1是 0不是
	/**
	 * Rows of ProductDetailAttrBean, whose getters fall back from items to key and from value1 to
	 * value.
	 */
	private List<ProductDetailAttrBean> itemsValuesList;//产品介绍
	private String debtLimit;//项目起息日
	private String yearDay; //投资期限
	private String contractUrl;
	private String isBankShow;
	private String autoRefreshTime;//倒计时时间
	private String typeYearRate;

	public String getTypeYearRate() {
		return typeYearRate;
	}

	public void setTypeYearRate(String typeYearRate) {
		this.typeYearRate = typeYearRate;
	}

	public String getBankRate() {
		return bankRate;
	}

	public void setBankRate(String bankRate) {
		this.bankRate = bankRate;
	}


	public String getInvestMoney() {
		return investMoney;
	}

	public void setInvestMoney(String investMoney) {
		this.investMoney = investMoney;
	}

	public String getIsCusFlag() {
		return isCusFlag;
	}

	public void setIsCusFlag(String isCusFlag) {
		this.isCusFlag = isCusFlag;
	}

	public String getIsSubscribe() {
		return isSubscribe;
	}

	public void setIsSubscribe(String isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public String getIshow() {
		return ishow;
	}

	public void setIshow(String ishow) {
		this.ishow = ishow;
	}

	/**
	 * Declared after its accessors; the position has no effect, since a field is visible across
	 * the whole class.
	 */
	private String ishow;


	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<ProductDetailAttrBean> getItemsValuesList() {
		return itemsValuesList;
	}

	public void setItemsValuesList(List<ProductDetailAttrBean> itemsValuesList) {
		this.itemsValuesList = itemsValuesList;
	}


	public String getNovice() {
		return novice;
	}

	public void setNovice(String novice) {
		this.novice = novice;
	}

	public String getPersionNum() {
		return persionNum;
	}

	public void setPersionNum(String persionNum) {
		this.persionNum = persionNum;
	}

	/**
	 * Returns "0" when StrOperationUtil.isEmpty reports yeaRateShow empty; otherwise it returns ""
	 * + yeaRateShow, which has the same characters as the field, so a non-empty "8.5" stays "8.5".
	 */
	public String getYeaRateShow() {
		return StrOperationUtil.isEmpty(yeaRateShow)?"0":""+yeaRateShow;
	}


	/**
	 * Same "0" fallback as getYeaRateShow, applied to floatingRateShow.
	 */
	public String getFloatingRateShow() {
		return StrOperationUtil.isEmpty(floatingRateShow)?"0":""+floatingRateShow;
	}

	/**
	 * Same fallback for the plain yeaRate, so a caller reads "0" instead of an empty string.
	 */
	public String getYeaRate() {
		return StrOperationUtil.isEmpty(yeaRate)?"0":""+yeaRate;
	}

	/**
	 * Same fallback for floatingRate.
	 */
	public String getFloatingRate() {
		return StrOperationUtil.isEmpty(floatingRate)?"0":""+floatingRate;
	}

	public String getInvestLimit() {
		return investLimit;
	}
	public void setInvestLimit(String investLimit) {
		this.investLimit = investLimit;
	}


	public float getProgress() {
		return progress;
	}
	public void setProgress(float progress) {
		this.progress = progress;
	}

	public String getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
	public String getBuyStartTime() {
		return buyStartTime;
	}
	public void setBuyStartTime(String buyStartTime) {
		this.buyStartTime = buyStartTime;
	}

	/**
	 * 是否是体验标
	 */
	public String getIsTest() {
		return isTest;
	}
	/**
	 * 设置是否是体验标
	 */
	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	/**
	 * Read-only here: this class has no setter for state.
	 */
	public String getState() {
		return state;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getDebtId() {
		return debtId;
	}
	public void setDebtId(String debtId) {
		this.debtId = debtId;
	}
	public String getMoneyManageID() {
		return moneyManageID;
	}
	public void setMoneyManageID(String moneyManageID) {
		this.moneyManageID = moneyManageID;
	}
	public ArrayList<ProductionInstructionBean> getProductInfo() {
		return productInfo;
	}
	public void setProductInfo(ArrayList<ProductionInstructionBean> productInfo) {
		this.productInfo = productInfo;
	}
	public String getCountdown() {
		return countdown;
	}
	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}
	public LinkBean getLink() {
		return link;
	}
	public void setLink(LinkBean link) {
		this.link = link;
	}
	public String getDebtLimit() {
		return debtLimit;
	}
	public void setDebtLimit(String debtLimit) {
		this.debtLimit = debtLimit;
	}
	public String getYearDay() {
		return yearDay;
	}
	public void setYearDay(String yearDay) {
		this.yearDay = yearDay;
	}

	public String getRepayWay() {
		return repayWay;
	}

	public void setRepayWay(String repayWay) {
		this.repayWay = repayWay;
	}

	public String getMonthRate() {
		return monthRate;
	}

	public void setMonthRate(String monthRate) {
		this.monthRate = monthRate;
	}

	public String getContractUrl() {
		return contractUrl;
	}

	public void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}

	public String getIsBankShow() {
		return isBankShow;
	}

	public void setIsBankShow(String isBankShow) {
		this.isBankShow = isBankShow;
	}

	/**
	 * TextUtils.isEmpty is true for null or a zero-length string, so both come back as "0"; for
	 * example, null gives "0" and "30" gives "30". The result stays a string, and no number check
	 * is made.
	 */
	public String getAutoRefreshTime() {
		return TextUtils.isEmpty(autoRefreshTime)?"0":autoRefreshTime;
	}

	public void setAutoRefreshTime(String autoRefreshTime) {
		this.autoRefreshTime = autoRefreshTime;
	}

	public String getIsOpenEvaluation() {
		return isOpenEvaluation;
	}

	public void setIsOpenEvaluation(String isOpenEvaluation) {
		this.isOpenEvaluation = isOpenEvaluation;
	}
}
