/*
 * Parses an experience-fund list response: it stores the response's state and message on itself
 * through setState and setMessage, then turns each "rows" element into an ExceptionMoneyInfo
 * tagged with the year of its start date, so the list can be shown grouped by year. A missing
 * "rows" array yields an empty list.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*体验金列表*/
public class ExceptionMoneyListInfo extends BaseEntity implements BaseParseTool<ExceptionMoneyInfo>, Serializable {
	@Override
	public ArrayList<ExceptionMoneyInfo> parseList(JSONObject jsonObject) {
		this.setState(jsonObject.optString("state"));
		this.setMessage(jsonObject.optString("message"));
		ArrayList<ExceptionMoneyInfo> invests = new ArrayList<ExceptionMoneyInfo>();
		if (jsonObject != null) {

			JSONArray jsonArray = jsonObject.optJSONArray("rows");

			if (jsonArray != null) {
				JSONObject jsonObjectSub = null;
				for (int i = 0; i < jsonArray.length(); i++) {
					ExceptionMoneyInfo ExceptionMoneyInfo = new ExceptionMoneyInfo();
					try {
						jsonObjectSub = (JSONObject) jsonArray.get(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObjectSub != null) {

						// Unlike the ExceptionMoneyInfo JSON constructor, a missing amount becomes
						// "" here rather than "0".
						ExceptionMoneyInfo.setAmount(jsonObjectSub.optString("amount", ""));
						ExceptionMoneyInfo.setInterest(jsonObjectSub.optString("interest", ""));
						ExceptionMoneyInfo.setStartDate(jsonObjectSub.optString("startdate", ""));
						ExceptionMoneyInfo.setEndDate(jsonObjectSub.optString("enddate", ""));
						ExceptionMoneyInfo.setActivityName(jsonObjectSub.optString("activityname", ""));
						ExceptionMoneyInfo.setEnjoyDays(jsonObjectSub.optString("enjoyDays", ""));

						// 封装对应的数据，方便根据分组显示
						String year = CommonUtil.formatYear(ExceptionMoneyInfo.getStartDate());
						// A year string that is not a plain integer makes Integer.parseInt throw
						// NumberFormatException out of parseList; records with the same year share
						// one tag id and tag name.
						ExceptionMoneyInfo.setTagId(Integer.parseInt(year));
						ExceptionMoneyInfo.setTagName(year + "年（单位:元）");
					}
					// Each array slot adds one entry, so list order equals array order.
					invests.add(ExceptionMoneyInfo);
				}
			}
		}

		return invests;
	}
}
