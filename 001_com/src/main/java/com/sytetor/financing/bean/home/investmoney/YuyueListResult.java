/*
 * Wraps an ArrayList of YuyueBean entries in the bookes field, with a plain getter and setter.
 */
package com.sytetor.financing.bean.home.investmoney;

import java.util.ArrayList;

public class YuyueListResult {
	private ArrayList<YuyueBean> bookes;

	public ArrayList<YuyueBean> getBookes() {
		return bookes;
	}

	public void setBookes(ArrayList<YuyueBean> bookes) {
		this.bookes = bookes;
	}
}
