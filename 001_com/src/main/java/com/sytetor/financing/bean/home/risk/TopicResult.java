/*
 * Serializable question object holding the question text and the list of options offered for it,
 * each one a SelectItem.SelectBean. getmSelectBeens returns the stored list itself, so changes
 * made through it affect this object.
 */
package com.sytetor.financing.bean.home.risk;

import com.sytetor.financing.home.risk.SelectItem;

import java.io.Serializable;
import java.util.List;

/**
 * 题目对象
 * 
 */
public class TopicResult implements Serializable{
	private String titleContent;//题的内容
	private List<SelectItem.SelectBean> mSelectBeens;//选项的内容

	public String getTitleContent() {
		return titleContent;
	}

	public void setTitleContent(String titleContent) {
		this.titleContent = titleContent;
	}

	public List<SelectItem.SelectBean> getmSelectBeens() {
		return mSelectBeens;
	}

	public void setmSelectBeens(List<SelectItem.SelectBean> mSelectBeens) {
		this.mSelectBeens = mSelectBeens;
	}
}
