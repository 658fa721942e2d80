/*
 * Turns a response's "rows" array into a list of EarningRecordInfo, one per array slot and in
 * array order, copying six string fields and tagging each record with its year so records can be
 * shown grouped by year. A null input or a missing "rows" array yields an empty list.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EarningRecordListInfo implements BaseParseTool<EarningRecordInfo> {

	@Override
	public ArrayList<EarningRecordInfo> parseList(JSONObject jsonObject) {
		ArrayList<EarningRecordInfo> invests = new ArrayList<EarningRecordInfo>();
		if (jsonObject != null) {

			JSONArray jsonArray = jsonObject.optJSONArray("rows");

			if (jsonArray != null) {
				JSONObject jsonObjectSub = null;
				for (int i = 0; i < jsonArray.length(); i++) {
					EarningRecordInfo MonthInvestInfo = new EarningRecordInfo();
					try {
						jsonObjectSub = (JSONObject) jsonArray.get(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObjectSub != null) {
						MonthInvestInfo.setFree(jsonObjectSub.optString("free",
								"0"));
						MonthInvestInfo.setDay(jsonObjectSub
								.optString("day", ""));
						MonthInvestInfo.setExperience(jsonObjectSub.optString(
								"experience", "0"));
						MonthInvestInfo.setGrand(jsonObjectSub.optString(
								"grand", "0"));
						MonthInvestInfo.setSign(jsonObjectSub.optString("sign",
								"0"));
						MonthInvestInfo.setTerm(jsonObjectSub
								.optString("term", "0"));

						// 封装对应的数据，方便根据分组显示
						String year = CommonUtil.formatYear(MonthInvestInfo
								.getDay());
						// Integer.parseInt throws NumberFormatException if formatYear's result is
						// not a plain decimal integer, and nothing here catches it, so one such
						// day ends the whole parse; records sharing a year share one tag id and
						// tag name.
						MonthInvestInfo.setTagId(Integer.parseInt(year));
						MonthInvestInfo.setTagName(year + "年（单位:元）");
					}
					// Added on every pass, so the list length always equals the array length.
					invests.add(MonthInvestInfo);
				}
			}
		}

		return invests;
	}
}
