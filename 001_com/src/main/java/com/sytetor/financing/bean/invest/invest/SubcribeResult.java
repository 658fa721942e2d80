/*
 * Holds a subscription outcome flag and its follow-up message; callers compare isSubscribe as text
 * because it is a string.
 */
package com.sytetor.financing.bean.invest.invest;

public class SubcribeResult {
	private String isSubscribe; //是否认购（1-认购成功；其他-认购失败）
	private String tip; //认购成功之后提示语
	
	
	public String getIsSubscribe() {
		return isSubscribe;
	}
	public void setIsSubscribe(String isSubscribe) {
		this.isSubscribe = isSubscribe;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
}
