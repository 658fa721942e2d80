/*
 * Plain holder for one bound bank card, filled through setters. Several getters use other names
 * than their fields: getCardType returns accountType, getMoney returns balance, getBgColor returns
 * color and getUnbindFlag returns isAbleUnbind. Every value is kept as the string it was set to,
 * with no parsing or checks.
 */
package com.sytetor.financing.entity;

/**
 * A bound bank card, filled by MyBankCardList from each "rows" entry.
 */
public class MyBankCard {
	private String cardNum;
	private String accountName;
	private String accountType;
	private String bankName;
	private String cardID;
	private String balance;
	private String color;
	/**
	 * limitDay, limitSingle, accountName and cover have setters but no getters in this class.
	 */
	private String limitDay;
	private String limitSingle;
	private String logo;
	private String cover;
	private String isAbleUnbind;

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * The card type is the account type the server sends.
	 */
	public String getCardType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCardId() {
		return cardID;
	}

	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public String getMoney() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getBgColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setLimitDay(String limitDay) {
		this.limitDay = limitDay;
	}

	public void setLimitSingle(String limitSingle) {
		this.limitSingle = limitSingle;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * Returns the flag string as it was set; it is not turned into a boolean here.
	 */
	public String getUnbindFlag() {
		return isAbleUnbind;
	}

	public void setIsAbleUnbind(String isAbleUnbind) {
		this.isAbleUnbind = isAbleUnbind;
	}
}
