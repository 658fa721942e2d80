/*
 * Parses a province/city lookup response, turning each object in the "list" array into a
 * LiquidProvinceItem with its id, province, city and codeID.
 */
package com.sytetor.financing.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiquidSelectProvinceEntity extends BaseEntity {
	private ArrayList<LiquidProvinceItem> provinces;

	public LiquidSelectProvinceEntity(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			provinces = new ArrayList<LiquidProvinceItem>();
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					// obj is reset on every pass, so an element whose get throws JSONException is
					// skipped rather than added. As a result, provinces can be shorter than the
					// array.
					JSONObject obj = null;
					try {
						obj = (JSONObject) jsonArray.get(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (obj != null) {
						LiquidProvinceItem province=new LiquidProvinceItem();
						province.setId(obj.optString("id", ""));
						province.setProvince(obj.optString("province", ""));
						province.setCity(obj.optString("city", ""));
						province.setCodeID(obj.optString("codeID", ""));
						provinces.add(province);
					}
				}
			}
		}

	}

	public ArrayList<LiquidProvinceItem> getProvinces() {
		return provinces;
	}
}
