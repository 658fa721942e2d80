/*
 * Holds earnings totals per category, all as strings: free, term and grand sums, activity income,
 * optimization and regular_jqt amounts, plus a record type. Each field has a plain getter and
 * setter with no parsing or defaulting, so a missing value comes back as null rather than "0".
 */
package com.sytetor.financing.bean.home.earn;

public class EarnTotal {

	private String freeSum;
	private String grandSum;
	private String recordType;
	private String termSum;
	private String activityIncome;
	private String optimization;
	/**
	 * The getter and setter keep the underscore name as is, giving the bean property name
	 * regular_jqt.
	 */
	private String regular_jqt;
	
	public String getFreeSum() {
		return freeSum;
	}
	public void setFreeSum(String freeSum) {
		this.freeSum = freeSum;
	}
	public String getGrandSum() {
		return grandSum;
	}
	public void setGrandSum(String grandSum) {
		this.grandSum = grandSum;
	}
	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public String getTermSum() {
		return termSum;
	}
	public void setTermSum(String termSum) {
		this.termSum = termSum;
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
	public void setActivityIncome(String activityIncome) {
		this.activityIncome = activityIncome;
	}
	public void setOptimization(String optimization) {
		this.optimization = optimization;
	}
	public void setRegular_jqt(String regular_jqt) {
		this.regular_jqt = regular_jqt;
	}
	
	
	
}
