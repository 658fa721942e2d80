/*
 * Holds earnings data in concrete ArrayList fields: day and month maximum amounts as strings, five
 * EarnDay lists and a list of day strings. Only the two maximum amounts have setters. Every list
 * field is exposed through a getter alone and is null until something other than these methods
 * writes it.
 */
package com.sytetor.financing.bean.home.earn;

import java.util.ArrayList;

public class EarnEntity{
	private String dayMaxMoney;
	private String mothMaxMoney;
	private ArrayList<EarnDay> freeList;
	private ArrayList<EarnDay> termList;
	private ArrayList<EarnDay> signList;
	private ArrayList<EarnDay> experienceList;
	private ArrayList<EarnDay> grandList;
	
	
	private ArrayList<String> dayList;
	
	

	public String getDayMaxMoney() {
		return dayMaxMoney;
	}
	public void setDayMaxMoney(String dayMaxMoney) {
		this.dayMaxMoney = dayMaxMoney;
	}
	public String getMothMaxMoney() {
		return mothMaxMoney;
	}
	public void setMothMaxMoney(String mothMaxMoney) {
		this.mothMaxMoney = mothMaxMoney;
	}
	public ArrayList<EarnDay> getFreeList() {
		return freeList;
	}
	public ArrayList<EarnDay> getTermList() {
		return termList;
	}
	public ArrayList<EarnDay> getSignList() {
		return signList;
	}
	public ArrayList<EarnDay> getExperienceList() {
		return experienceList;
	}
	
	public ArrayList<EarnDay> getGrandList() {
		return grandList;
	}
	
	public ArrayList<String> getDayList() {
		return dayList;
	}
	
	
	
	
	
	
	
}
