/*
 * Holds one branch bank name, taken from the "brabank_name" key of a list element; a null object
 * leaves bankName null.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class LiquidChildBankItem {
	public String bankName;
	public LiquidChildBankItem(JSONObject jsonObject) {
		if (jsonObject!=null) {
			setBankName(jsonObject.optString("brabank_name", ""));
		}
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

}
