/*
 * Holds the result of a lottery link request: five strings read straight from the JSON object,
 * plus an optional HomeLink built from the "internalLinkList" sub-object.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import org.json.JSONObject;

public class LotteryGetUrl extends BaseEntity {

	private String effectiveTime;

	private String url;

	private String zLiQuNum;

	private String linQuFlag;

	private String rLiQuSX;

	/**
	 * Package-private and read through getInternalLink; stays null unless a HomeLink is built from
	 * "internalLinkList" below.
	 */
	HomeLink internalLink;


	public LotteryGetUrl(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			setEffectiveTime(jsonObject.optString("effectiveTime", ""));
			setUrl(jsonObject.optString("url", ""));
			setZLiQuNum(jsonObject.optString("zLiQuNum", ""));
			setLinQuFlag(jsonObject.optString("linQuFlag", ""));
			setRLiQuSX(jsonObject.optString("rLiQuSX", ""));
			// optJSONObject returns null when the key is missing or its value is not an object.
			// The HomeLink is built only when CommonUtil.isEmpty returns false for that value, so
			// callers of getInternalLink must handle null.
			if (!CommonUtil.isEmpty(jsonObject.optJSONObject("internalLinkList"))) {
				internalLink=new HomeLink(jsonObject.optJSONObject("internalLinkList"));
			}
		}
	}

	public String getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getZLiQuNum() {
		return zLiQuNum;
	}

	public void setZLiQuNum(String zLiQuNum) {
		this.zLiQuNum = zLiQuNum;
	}
	public String getLinQuFlag() {
		return linQuFlag;
	}

	public void setLinQuFlag(String linQuFlag) {
		this.linQuFlag = linQuFlag;
	}

	public String getRLiQuSX() {
		return rLiQuSX;
	}

	public void setRLiQuSX(String rLiQuSX) {
		this.rLiQuSX = rLiQuSX;
	}
	public HomeLink getInternalLink(){
		return internalLink;
	}
}
