/*
 * Holds one day's earnings by category as strings, with day naming the entry. The fields are
 * public, so they can be read and written directly as well as through the accessors.
 * activityIncome, optimization and regular_jqt have getters only and are set through the public
 * field.
 */
package com.sytetor.financing.bean.home.earn;

public class EarningRecordInfo {

	public String free;

	public String term;

	public String grand;

	public String day;

	public String activityIncome;

	public String optimization;

	public String regular_jqt;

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

	public String getActivityIncome() {
		return activityIncome;
	}

	public String getOptimization() {
		return optimization;
	}

	public String getRegular_jqt() {
		return regular_jqt;
	}

}
