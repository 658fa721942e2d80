/*
 * Holds one investment record as plain String fields that are read and written through getters and
 * setters, with no parsing or checks; each field stays null until its setter runs.
 */
package com.sytetor.financing.bean.invest.record;

public class InvestRecordBean {
	/**
	 * All fields are Strings, so buyMoney and buyDatetime keep whatever text the caller stores,
	 * and any arithmetic or date comparison must parse them first.
	 */
	private String buyDatetime;
	private String buyMoney;
	private String imglogo;
	private String investPersonName;
	private String luckNum;
	private String orderNo;

	public String getBuyDatetime() {
		return buyDatetime;
	}

	public void setBuyDatetime(String buyDatetime) {
		this.buyDatetime = buyDatetime;
	}

	public String getBuyMoney() {
		return buyMoney;
	}

	public void setBuyMoney(String buyMoney) {
		this.buyMoney = buyMoney;
	}

	public String getInvestPersonName() {
		return investPersonName;
	}

	public void setInvestPersonName(String investPersonName) {
		this.investPersonName = investPersonName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getImglogo() {
		return imglogo;
	}

	public void setImglogo(String imglogo) {
		this.imglogo = imglogo;
	}

	public String getLuckNum() {
		return luckNum;
	}

	public void setLuckNum(String luckNum) {
		this.luckNum = luckNum;
	}

}
