/*
 * Parses a list response into InvestingRecorder objects: parseList copies "state" and "message"
 * into the inherited fields, then turns each element of the "rows" array into one record.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestingRecorderList extends BaseEntity implements
		BaseParseTool<InvestingRecorder> {
	private ArrayList<InvestingRecorder> recorders;

	@Override
	public ArrayList<InvestingRecorder> parseList(JSONObject jsonObject) {
		if (jsonObject != null) {
			setState(jsonObject.optString("state"));
			setMessage(jsonObject.optString("message"));
			recorders = new ArrayList<InvestingRecorder>();
			JSONArray jsonArray = jsonObject.optJSONArray("rows");
			InvestingRecorder record = null;
			if (!CommonUtil.isEmpty(jsonArray)) {
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						record = new InvestingRecorder(
								(JSONObject) jsonArray.get(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					recorders.add(record);
				}
			}
		}
		// With a null argument the field is not reset, so the list from an earlier call is
		// returned, or null if there has been no earlier call.
		return recorders;
	}

}
