/*
 * Holds a rate-card response: a share count, a list of RateCardBean entries, and a notice title
 * and URL. Each is read and written through a plain getter and setter with no checks or defaults.
 */
package com.sytetor.financing.bean.found.card;

import java.util.List;

public class RateCardResult {

	private int shareNum;
	private List<RateCardBean> lsitCardCoupon;
	private String rateCardNoticeTitle;
	private String rateCardNoticeUrl;
	
	
	public int getShareNum() {
		return shareNum;
	}
	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}
	/**
	 * Returns the stored list reference itself, so a null stored earlier stays null here and
	 * changes made by callers are visible in this object.
	 */
	public List<RateCardBean> getLsitCardCoupon() {
		return lsitCardCoupon;
	}
	public void setLsitCardCoupon(List<RateCardBean> lsitCardCoupon) {
		this.lsitCardCoupon = lsitCardCoupon;
	}
	public String getRateCardNoticeTitle() {
		return rateCardNoticeTitle;
	}
	public void setRateCardNoticeTitle(String rateCardNoticeTitle) {
		this.rateCardNoticeTitle = rateCardNoticeTitle;
	}
	public String getRateCardNoticeUrl() {
		return rateCardNoticeUrl;
	}
	public void setRateCardNoticeUrl(String rateCardNoticeUrl) {
		this.rateCardNoticeUrl = rateCardNoticeUrl;
	}
	
}
