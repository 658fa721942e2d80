/*
 * Holds a password check result. checkState and pwd are read from the JSON object, and optString
 * without a fallback stores "" for a missing key.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class Password extends BaseEntity {

	private String checkState;
	private String pwd;

	public Password(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			setCheckState(jsonObject.optString("checkState"));
			setPwd(jsonObject.optString("pwd"));
		}
	}

	public String getCheckState() {
		return checkState;
	}

	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

}
