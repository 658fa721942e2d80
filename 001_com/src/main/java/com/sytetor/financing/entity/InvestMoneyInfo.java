/*
 * Reads an account summary, with balances as doubles and an optional add-rate card, after
 * BaseEntity's constructor has processed the same object. Card values are copied into
 * AddRateCardInfo's Part1 to Part8 setters. The card colour is checked with Android's
 * Color.parseColor before it is stored. The class is Serializable, so every field type,
 * AddRateCardInfo included, has to be serializable for the object to be written.
 */
package com.sytetor.financing.entity;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 散标账户
 */
public class InvestMoneyInfo extends BaseEntity implements Serializable{
	private String isAddExist; //是否有加息卡  1代表有，2代表没有
	private double  curMoney; //可用余额
	private double  expMoney; //昨日理财收益
	private double  regMoney; //注册资本
	private double  totalMoney; //累计资产
	private String  reservationMoney;//预约期资金
	
	private AddRateCardInfo addRateCard;
	
	public InvestMoneyInfo(JSONObject jsonObj) {
        super(jsonObj);
        if (jsonObj == null)
            return;
        // The card object exists whenever the response is non-null, even with no "addrateCard"
        // key; its parts then keep whatever AddRateCardInfo's own constructor gives them.
        addRateCard = new AddRateCardInfo();
        setIsAddExist(jsonObj.optString("isAddExist", ""));
        // optDouble falls back to 0 for a missing key or for text that is not a number, so a
        // stored 0 cannot be told apart from an absent value.
        setCurMoney(jsonObj.optDouble("curMoney", 0));
        setExpMoney(jsonObj.optDouble("expMoney", 0));
        setRegMoney(jsonObj.optDouble("regMoney", 0));
        setTotalMoney(jsonObj.optDouble("totalMoney", 0));
        setReservationMoney(jsonObj.optString("reservationMoney", "0"));
        JSONObject addRateCardObj = jsonObj.optJSONObject("addrateCard");
        if(addRateCardObj != null){
        	// The parts map in order to cardRate, remainDays, startDate, status, type, showColor,
        	// planName and endDate.
        	addRateCard.setPart1(addRateCardObj.optString("cardRate", ""));
        	addRateCard.setPart2(addRateCardObj.optString("remainDays", ""));
        	addRateCard.setPart3(addRateCardObj.optString("startDate", ""));
        	addRateCard.setPart4(addRateCardObj.optString("status", ""));
        	addRateCard.setPart5(addRateCardObj.optString("type", ""));
        	addRateCard.setPart6(normalizeColor(addRateCardObj.optString("showColor", "")));
        	addRateCard.setPart7(addRateCardObj.optString("planName", ""));
        	addRateCard.setPart8(addRateCardObj.optString("endDate", ""));
        }
    }
	
	// 颜色无法解析时使用默认颜色
	private String normalizeColor(String showColor) {
		// The server value is expected without "#". "FF0000" becomes "#FF0000" and parses. An
		// empty value gives "#", and a value that already starts with "#" gives "##..."; both
		// throw, so the default is used.
		String resultColor = "#" + showColor;
		try {
			Color.parseColor(resultColor );
		} catch (Exception e) {
			resultColor = "#ED726E";
		}
		return resultColor;
	}

	public AddRateCardInfo getAddRateCard() {
		return addRateCard;
	}

	public String getIsAddExist() {
		return isAddExist;
	}
	
	public void setIsAddExist(String isAddExist) {
		this.isAddExist = isAddExist;
	}
	
	public double getCurMoney() {
		return curMoney;
	}
	
	public void setCurMoney(double curMoney) {
		this.curMoney = curMoney;
	}
	
	public double getExpMoney() {
		return expMoney;
	}
	
	public void setExpMoney(double expMoney) {
		this.expMoney = expMoney;
	}
	
	public double getRegMoney() {
		return regMoney;
	}
	
	public void setRegMoney(double regMoney) {
		this.regMoney = regMoney;
	}
	
	public double getTotalMoney() {
		return totalMoney;
	}
	
	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getReservationMoney() {
		return reservationMoney;
	}

	public void setReservationMoney(String reservationMoney) {
		this.reservationMoney = reservationMoney;
	}
	
}
