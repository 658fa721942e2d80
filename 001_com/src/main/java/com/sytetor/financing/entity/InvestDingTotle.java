/*
 * Adapts InvestList to the BaseParseTool interface: parseList builds an InvestList from the
 * response and returns its termed list.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;

import java.util.ArrayList;

import org.json.JSONObject;

public class InvestDingTotle implements BaseParseTool<InvestEntiy> {


    @Override
    public ArrayList<InvestEntiy> parseList(JSONObject jsonObject) {
        InvestList moreInvestList = new InvestList(jsonObject);
        return moreInvestList.getTermedList();
    }
}
