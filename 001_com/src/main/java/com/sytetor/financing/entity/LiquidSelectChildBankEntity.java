/*
 * Parses a branch-bank lookup response: each element of the "list" array becomes one
 * LiquidChildBankItem, kept in order in bankItems.
 */
package com.sytetor.financing.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiquidSelectChildBankEntity extends BaseEntity {
	private ArrayList<LiquidChildBankItem> bankItems;

	public LiquidSelectChildBankEntity(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			// bankItems stays null for a null object and is an empty list when the "list" array is
			// missing.
			bankItems = new ArrayList<LiquidChildBankItem>();
			LiquidChildBankItem childBankItem = null;
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						childBankItem = new LiquidChildBankItem(
								(JSONObject) jsonArray.get(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					bankItems.add(childBankItem);
				}
			}
		}
	}

	public ArrayList<LiquidChildBankItem> getBankItems() {
		return bankItems;
	}

}
