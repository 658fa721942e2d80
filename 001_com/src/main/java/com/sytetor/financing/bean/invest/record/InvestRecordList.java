/*
 * Groups investment records into two separate lists whose setters store the given list by
 * reference, so later changes to that list show through the getters.
 */
package com.sytetor.financing.bean.invest.record;

import java.util.ArrayList;

public class InvestRecordList {
	/**
	 * recordList and recordListThree are independent, and nothing here fills one from the other or
	 * limits either one's size.
	 */
	private ArrayList<InvestRecordBean> recordList;
	/**
	 * 投资记录，展示3条
	 */
	private ArrayList<InvestRecordBean> recordListThree;

	public ArrayList<InvestRecordBean> getRecordList() {
		return recordList;
	}

	public void setRecordList(ArrayList<InvestRecordBean> recordList) {
		this.recordList = recordList;
	}

	public ArrayList<InvestRecordBean> getRecordListThree() {
		return recordListThree;
	}

	public void setRecordListThree(ArrayList<InvestRecordBean> recordListThree) {
		this.recordListThree = recordListThree;
	}

}
