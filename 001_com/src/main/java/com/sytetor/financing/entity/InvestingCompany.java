/*
 * Holds one matched-debt entry of a matching query as strings, filled from one element of the
 * "list" array by InvestingCompanyList.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

//匹配查询  确定匹配的匹配中列表
public class InvestingCompany{
	private String companyName;

    //债权id
    private String debtId;

    //标号
    private String matchedId;

    //匹配金额
    private String matchingMoney;

    private String matchingStartDate;
	private String moneyManageId;

	/**
	 * A null object leaves every field null, while a non-null one gives "" for any missing key.
	 * Callers can therefore tell "no object" from "no value" by null versus "".
	 */
	public InvestingCompany(JSONObject jsonObj) {
        if (jsonObj == null)
            return;
        setCompanyName(jsonObj.optString("companyName", ""));
        setDebtId(jsonObj.optString("debtId", ""));
        setMatchedId(jsonObj.optString("matchedId", ""));
        setMatchingMoney(jsonObj.optString("matchingMoney", ""));
        setMoneyManageId(jsonObj.optString("moneyManageId", ""));
        // matchingStartDate is stored unparsed, in whatever text form the server sends.
        setMatchingStartDate(jsonObj.optString("matchingStartDate", ""));
    }

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getMatchedId() {
		return matchedId;
	}

	public void setMatchedId(String matchedId) {
		this.matchedId = matchedId;
	}

	public String getMatchingMoney() {
		return matchingMoney;
	}

	public void setMatchingMoney(String matchingMoney) {
		this.matchingMoney = matchingMoney;
	}

	public String getMatchingStartDate() {
		return matchingStartDate;
	}

	public void setMatchingStartDate(String matchingStartDate) {
		this.matchingStartDate = matchingStartDate;
	}

	public String getMoneyManageId() {
		return moneyManageId;
	}

	public void setMoneyManageId(String moneyManageId) {
		this.moneyManageId = moneyManageId;
	}

	public void setDebtId(String debtId) {
		this.debtId = debtId;
	}
	
}
