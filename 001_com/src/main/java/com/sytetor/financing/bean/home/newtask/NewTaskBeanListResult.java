/*
 * Extends BaseListBean with five String fields for the top of a list: an image link and four title
 * pieces. topImageLink has a getter and a setter; the four title fields have getters only, so no
 * code in this class assigns them.
 */
package com.sytetor.financing.bean.home.newtask;

import com.sytetor.financing.bean.common.BaseListBean;

public class NewTaskBeanListResult<T> extends BaseListBean<T>{
	
	private String topImageLink;
	private String topTitleFirst;
	private String topTitleSecond;
	private String topTitleMoney;
	private String topTitleUnit;

	public String getTopImageLink() {
		return topImageLink;
	}

	public void setTopImageLink(String topImageLink) {
		this.topImageLink = topImageLink;
	}

	public String getTopTitleFirst() {
		return topTitleFirst;
	}

	public String getTopTitleSecond() {
		return topTitleSecond;
	}

	public String getTopTitleMoney() {
		return topTitleMoney;
	}

	public String getTopTitleUnit() {
		return topTitleUnit;
	}

}
