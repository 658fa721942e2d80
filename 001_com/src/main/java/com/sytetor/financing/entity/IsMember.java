/*
 * Wraps a response whose only extra value is "flag", read as a string and stored as "" when the
 * key is missing.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class IsMember extends BaseEntity {

	private String flag;

	public IsMember(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			setFlag(jsonObject.optString("flag", ""));
		}
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
