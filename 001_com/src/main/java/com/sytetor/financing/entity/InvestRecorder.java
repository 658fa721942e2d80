/*
 * Holds one purchase record row as plain strings. InvestRecorderTotle creates each instance with
 * the no-argument constructor and fills it through these setters, supplying its own defaults for
 * missing keys.
 */
package com.sytetor.financing.entity;

public class InvestRecorder{
	
	private String buyDatetime; //買入時間
	private String buyMoney; //購買金額
	private String investPersonName; //投資人名字
	private String orderNo;  //訂單號
	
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
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
