/*
 * Holds one experience-fund record: amount, interest, start and end dates, source activity and
 * enjoy days, all kept as strings, plus the year group tag inherited from GroupTagEntity. It can
 * be filled by the JSON constructor or field by field through the setters, as
 * ExceptionMoneyListInfo does.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.adapter.entity.GroupTagEntity;

import org.json.JSONObject;

/**
 * 体验金分组增加的entity
 */
public class ExceptionMoneyInfo extends GroupTagEntity {
	private String amount;         // 体验金金额
	private String interest;        // 体验金利息
	private String startDate;       // 体验金开始计算日期
	private String endDate;        // 体验金过期日期
	private String activityName;  // 体验金来源
	private String enjoyDays;   //  体验金开始天数

	public ExceptionMoneyInfo() {
	}

	/**
	 * Reads lowercase keys startdate, enddate and activityname but camel-case enjoyDays; amount
	 * defaults to "0", every other field to "". A null object leaves all fields null and sets no
	 * group tag.
	 */
	public ExceptionMoneyInfo(JSONObject jsonObject) {
		if (jsonObject != null) {
			this.setAmount(jsonObject.optString("amount", "0"));
			this.setInterest(jsonObject.optString("interest", ""));
			this.setStartDate(jsonObject.optString("startdate", ""));
			this.setEndDate(jsonObject.optString("enddate", ""));
			this.setActivityName(jsonObject.optString("activityname", ""));
			this.setEnjoyDays(jsonObject.optString("enjoyDays", ""));
		}
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getEnjoyDays() {
		return enjoyDays;
	}

	public void setEnjoyDays(String enjoyDays) {
		this.enjoyDays = enjoyDays;
	}
}
