/*
 * Holds the figures shown before a user invests: balance, remaining limit, rates, term, start,
 * step and maximum amounts, signing status, and links to the contract, risk notice and agreements.
 * Every scalar is a string. The rate getters getBankRate, getMonthRate, getYearRate,
 * getFloatingRate, getYearRateShow and getFloatingRateShow return "0" whenever
 * StrOperationUtil.isEmpty reports the stored value empty, so display code can show or parse them
 * without a null check. The other getters return the raw value, which may be null.
 */
package com.sytetor.financing.bean.invest.invest;

import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.bean.mine.recharge.SignInfoQuery;

import java.util.List;

/**
 * 投资信息
 *
 */
public class InvestInfoResult {
	// 账户余额
	private String accountMoney;
	// 投标限额（剩余可投）
	private String investLimit;
    // 参考年化利率
    private String yearRateShow;
	// 期限
	private String yearDay;
	// 参考月利率
	private String monthRate;
	// 参考年利率
	private String yearRate;
	// 参考浮动利率
	private String floatingRate;
	// 提现额度
	private String cashCount;
	// 选择还款方式-固投专用
	private String repayway;
	// 最低额度，起投金额
	private String debtLimit;
	// 起投金额
	private String startMoney;
	// 递增金额
	private String riseMoney;
	// 最大金额
	private String maxMoney;
	// 查询用户是否已经签约
	private SignInfoQuery signedInfoResponse;
	
	/**
	 * Read through getBankRate, which turns an empty value into "0".
	 */
	private String bankRate;
	
	private String openuser;//是否是开户用户
	 // 合同地址
    private String reqForm;
    // 风险提示
    private String riskPromptUrl;
    // 展示的参考浮动利率
    private String floatingRateShow;
    // 款配置-帮助中心
  	private List<InvestAgreementBean> keyValuePOList ;
  	
  	 // 固投相关协议；
    private String termedDebtURL;
    
    // 随心投相关协议；
    private String freeDebtURL;

	public String getAccountMoney() {
		return accountMoney;
	}

	public void setAccountMoney(String accountMoney) {
		this.accountMoney = accountMoney;
	}
	
	public String getBankRate() {
		// Prepending an empty string leaves a non-empty value unchanged, so "4.35" returns "4.35",
		// while null returns "0".
		return StrOperationUtil.isEmpty(bankRate)?"0":""+bankRate;
	}

	public void setBankRate(String bankRate) {
		this.bankRate = bankRate;
	}
	
	public String getFreeDebtURL() {
		return freeDebtURL;
	}

	public void setFreeDebtURL(String freeDebtURL) {
		this.freeDebtURL = freeDebtURL;
	}
	
	public String getTermedDebtURL() {
		return termedDebtURL;
	}

	public void setTermedDebtURL(String termedDebtURL) {
		this.termedDebtURL = termedDebtURL;
	}

	/**
	 * Returns the signing status as it is, so it may be null, and callers must check it before
	 * reading its fields.
	 */
	public SignInfoQuery getSignedInfoResponse() {
		return signedInfoResponse;
	}

	public String getYearDay() {
		return yearDay;
	}

	public void setYearDay(String yearDay) {
		this.yearDay = yearDay;
	}
	
	public String getOpenuser() {
		return openuser;
	}

	public void setOpenuser(String openuser) {
		this.openuser = openuser;
	}

	public String getReqForm() {
		return reqForm;
	}

	public void setReqForm(String reqForm) {
		this.reqForm = reqForm;
	}

	public String getRiskPromptUrl() {
		return riskPromptUrl;
	}

	public void setRiskPromptUrl(String riskPromptUrl) {
		this.riskPromptUrl = riskPromptUrl;
	}

	public String getInvestLimit() {
		return investLimit;
	}

	public void setInvestLimit(String investLimit) {
		this.investLimit = investLimit;
	}

	public String getMonthRate() {
		// Uses the same fallback as getBankRate: for example, null or empty gives "0" and "0.3"
		// gives "0.3".
		return StrOperationUtil.isEmpty(monthRate)?"0":""+monthRate;
	}

	public void setMonthRate(String monthRate) {
		this.monthRate = monthRate;
	}

	public String getRepayway() {
		return repayway;
	}

	public void setRepayway(String repayway) {
		this.repayway = repayway;
	}

	public String getDebtLimit() {
		return debtLimit;
	}

	public void setDebtLimit(String debtLimit) {
		this.debtLimit = debtLimit;
	}

	public String getStartMoney() {
		return startMoney;
	}

	public void setStartMoney(String startMoney) {
		this.startMoney = startMoney;
	}

	public String getRiseMoney() {
		return riseMoney;
	}

	public void setRiseMoney(String riseMoney) {
		this.riseMoney = riseMoney;
	}

	public String getMaxMoney() {
		return maxMoney;
	}

	public String getYearRate() {
		// Uses the same fallback as getBankRate. Only emptiness is checked, so a caller that
		// parses the value still has to handle non-numeric text.
		return StrOperationUtil.isEmpty(yearRate)?"0":""+yearRate;
	}

	public String getFloatingRate() {
		// Returns the stored value directly when it is non-empty, which gives the same result as
		// the empty-string concatenation in the other rate getters.
		return StrOperationUtil.isEmpty(floatingRate)?"0":floatingRate;
	}

	public String getCashCount() {
		return cashCount;
	}
	
	/**
	 * 展示的年化利率，为空时返回"0"
     */
	public String getYearRateShow() {
		return StrOperationUtil.isEmpty(yearRateShow)?"0":""+yearRateShow;
	}

	/**
	 * 展示的浮动利率，为空时返回"0"
	 */
	public String getFloatingRateShow() {
		return StrOperationUtil.isEmpty(floatingRateShow)?"0":""+floatingRateShow;
	}

	/**
	 * Returns the stored list itself, or null if it was never assigned.
	 */
	public List<InvestAgreementBean> getKeyValuePOList() {
		return keyValuePOList;
	}
}
