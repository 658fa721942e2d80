/*
 * Turns the "rows" array of a purchase-record response into InvestRecorder objects, one per array
 * element and in array order.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestRecorderTotle implements BaseParseTool<InvestRecorder> {

	@Override
	public ArrayList<InvestRecorder> parseList(JSONObject jsonObj) {
		// The result is never null: a null object or a missing "rows" array gives an empty list.
		ArrayList<InvestRecorder> list = new ArrayList<InvestRecorder>();
        if (jsonObj == null)
            return list;
        if (jsonObj != null) {
        	JSONArray jsonArray = jsonObj.optJSONArray("rows");
        	if(jsonArray != null){
        		for(int i =0; i < jsonArray.length(); i ++){
        			InvestRecorder recorder = new InvestRecorder();
        			JSONObject jsonObjInner = null;
					try {
						jsonObjInner = (JSONObject) jsonArray.get(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					assert jsonObjInner != null;
					// Missing keys get fixed placeholders: buyDatetime "0000-00-00 00:00:00",
					// buyMoney "0", and "" for the name and the order number.
					recorder.setBuyDatetime(jsonObjInner.optString("buyDatetime", "0000-00-00 00:00:00"));
					recorder.setBuyMoney(jsonObjInner.optString("buyMoney", "0"));
					recorder.setInvestPersonName(jsonObjInner.optString("investPersonName",""));
					recorder.setOrderNo(jsonObjInner.optString("orderNo", ""));
					
					list.add(recorder);
        		}
        	}
		}
        return list;
	}

}
