/*
 * Parses a matching-query response. Its "state" and "message" go to the inherited setters, and
 * each element of "list" becomes an InvestingCompany.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestingCompanyList extends BaseEntity implements BaseParseTool<InvestingCompany>{
	private ArrayList<InvestingCompany> companies;

	@Override
	public ArrayList<InvestingCompany> parseList(JSONObject jsonObj) {
		// For a null object this returns the current field, which is null until a non-null object
		// has been parsed.
		if (jsonObj == null)
            return companies;
        
        setState(jsonObj.optString("state"));
        setMessage(jsonObj.optString("message"));
        
        // Every non-null call replaces any earlier result with a fresh list.
        companies = new ArrayList<InvestingCompany>();
        InvestingCompany company = null;
        JSONArray array = jsonObj.optJSONArray("list");
        if (!CommonUtil.isEmpty(array)) {
        	for(int i =0; i < array.length(); i ++){
        		try {
					company = new InvestingCompany((JSONObject) array.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
        		companies.add(company);
        	}
		}
        
		return companies;
	}
    
}
