/*
 * Follows the field layout of EarnDayBean for a month-level view, with mothMaxMoney in place of
 * dayMaxMoney beside a record type and six EarnDay lists. freeList and termList have setters. The
 * other four lists have getters only and stay null unless assigned outside these methods.
 */
package com.sytetor.financing.bean.home.earn;

import java.util.List;

public class EarnMouthBean {

	private String mothMaxMoney;
	private List<EarnDay> freeList;
	private String recordType;
	private List<EarnDay> termList;
	/**
	 * These four getters return the stored references, so when they are non-null, callers that add
	 * to them change this object.
	 */
	private List<EarnDay> activityIncomeList;
	private List<EarnDay> optimizationList;
	private List<EarnDay> regularList;
	private List<EarnDay> grandList;
	
	
	public List<EarnDay> getFreeList() {
		return freeList;
	}
	public void setFreeList(List<EarnDay> freeList) {
		this.freeList = freeList;
	}
	public String getMothMaxMoney() {
		return mothMaxMoney;
	}
	public void setMothMaxMoney(String mothMaxMoney) {
		this.mothMaxMoney = mothMaxMoney;
	}
	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public List<EarnDay> getTermList() {
		return termList;
	}
	public void setTermList(List<EarnDay> termList) {
		this.termList = termList;
	}
	public List<EarnDay> getActivityIncomeList() {
		return activityIncomeList;
	}
	public List<EarnDay> getOptimizationList() {
		return optimizationList;
	}
	public List<EarnDay> getRegularList() {
		return regularList;
	}
	public List<EarnDay> getGrandList() {
		return grandList;
	}
	
	
	
	
	
}
