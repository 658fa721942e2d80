/*
 * Parses one purchase-page response into account, rate, link and signing data, after BaseEntity's
 * constructor has processed the same object. The nested "signedInfoResponse" object is handed to
 * SignInfoQuery, and getSignedInfo returns that object as is.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

/**
 * 投资数据类
 */
public class InvestInfo extends BaseEntity{
	private String accountMoney;
	private String bankRate;
	private String freeDebtURL;
	private String termedDebtURL;
	SignInfoQuery signedInfo;
	private String yearDay;
	private String openuser ;
	private String reqForm ;
	
	public InvestInfo(JSONObject jsonObj) {
        super(jsonObj);
        // With a null object, BaseEntity still receives it first, and then every field here,
        // signedInfo included, stays null.
        if (jsonObj == null)
            return;
        setAccountMoney(jsonObj.optString("accountMoney", ""));
        // optString without a default also gives "" for a missing key, so this line behaves like
        // the others.
        setBankRate(jsonObj.optString("bankRate"));
        setFreeDebtURL(jsonObj.optString("freeDebtURL", ""));
        setTermedDebtURL(jsonObj.optString("termedDebtURL", ""));
        setYearDay(jsonObj.optString("yearDay", ""));
        setOpenuser(jsonObj.optString("openuser", ""));
        setReqForm(jsonObj.optString("reqForm", ""));
        
        // optJSONObject returns null when the key is missing or is not an object. SignInfoQuery is
        // built either way, so signedInfo is non-null for any non-null response.
        JSONObject signJsonObj = jsonObj.optJSONObject("signedInfoResponse");
        signedInfo = new SignInfoQuery(signJsonObj);
    }

	public void setAccountMoney(String accountMoney) {
		this.accountMoney = accountMoney;
	}

	public String getBankRate() {
		return bankRate;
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

	public SignInfoQuery getSignedInfo() {
		return signedInfo;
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

	public void setReqForm(String reqForm) {
		this.reqForm = reqForm;
	}
}
