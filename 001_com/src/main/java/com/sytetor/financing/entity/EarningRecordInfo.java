/*
 * Holds one earnings record as strings, filled by EarningRecordListInfo from one "rows" element;
 * its group tag id and name, inherited from GroupTagEntity, are set there from the year of day.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.adapter.entity.GroupTagEntity;

/**
 * 赚钱记录实体类
 * 
 */
public class EarningRecordInfo extends GroupTagEntity {
	public String free;
	public String term;
	public String sign;
	public String experience;
	public String grand;
	/**
	 * Source of the grouping year: the parser passes it to CommonUtil.formatYear, and it defaults
	 * to "" when the key is absent.
	 */
	public String day;

	public String getFree() {
		return free;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getGrand() {
		return grand;
	}

	public void setGrand(String grand) {
		this.grand = grand;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}
}
