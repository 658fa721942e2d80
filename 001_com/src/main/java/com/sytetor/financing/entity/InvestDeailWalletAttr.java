/*
 * Parses a wallet investment detail the same way as InvestDeailHuoAttr: the constructor reads
 * investmentPen, the plan under "moneyManagePlanPO" and an optional link.shared, and parseList
 * separately turns "productList" into InvestAttrs rows.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;
import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赚钱详情属性类
 */
public class InvestDeailWalletAttr extends BaseEntity implements BaseParseTool<InvestAttrs> {

    private String investmentPen;
    private InvestEntiy InvestEntiy;
    /**
     * Package-private; set only when "link" and "link.shared" are both objects, otherwise null.
     */
    HomeLink  sharedLink;
    public InvestDeailWalletAttr() {

    }
    public InvestDeailWalletAttr(JSONObject jsonObject) {
        super(jsonObject);
        // When CommonUtil.isEmpty reports the object empty, only the BaseEntity part is set and
        // InvestEntiy stays null.
        if (!CommonUtil.isEmpty(jsonObject)) {
            setInvestmentPen(jsonObject.optString("investmentPen", ""));
            InvestEntiy = new InvestEntiy(jsonObject.optJSONObject("moneyManagePlanPO"));
            if (!CommonUtil.isEmpty(jsonObject.optJSONObject("link")))
            {
                if (!CommonUtil.isEmpty(jsonObject.optJSONObject("link").optJSONObject("shared")))
                {
                    sharedLink=new HomeLink(jsonObject.optJSONObject("link").optJSONObject("shared"));
                }

            }


        }
    }

    /**
     * Independent of the constructor: uses only its argument and returns a new list, empty for
     * null input or a missing "productList"; elements keep array order, and failed reads still add
     * an entry with null fields.
     */
    @Override
    public ArrayList<InvestAttrs> parseList(JSONObject jsonObject) {
        ArrayList<InvestAttrs> invests = new ArrayList<InvestAttrs>();
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("productList");
            if (jsonArray != null) {
                JSONObject json = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    InvestAttrs investAttr = new InvestAttrs();
                    try {
                        json = (JSONObject) jsonArray.get(i);
                        if (json != null) {
                            {
                                investAttr.setItems(json.optString("items", ""));
                                investAttr.setValue(json.optString("value", ""));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    invests.add(investAttr);
                }
            }
        }
        return invests;
    }


    public void setInvestmentPen(String investmentPen) {
        this.investmentPen = investmentPen;
    }

}
