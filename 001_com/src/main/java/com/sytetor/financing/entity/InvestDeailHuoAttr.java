/*
 * Serves two uses: the JSON constructor reads an investment detail (investment count, the plan
 * under "moneyManagePlanPO" and an optional shared link), while parseList reads another object's
 * "productList" into InvestAttrs rows. parseList touches no instance state, so it also works on an
 * instance made with the no-argument constructor.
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
public class InvestDeailHuoAttr extends BaseEntity implements BaseParseTool<InvestAttrs> {

    private String investmentPen;
    /**
     * The field shares its name with the InvestEntiy type; in new InvestEntiy(...) the name still
     * resolves to the type, and getMoneyManagePlan returns this field.
     */
    private InvestEntiy InvestEntiy;
    HomeLink  sharedLink;
    public InvestDeailHuoAttr() {

    }
    public InvestDeailHuoAttr(JSONObject jsonObject) {
        super(jsonObject);
        if (!CommonUtil.isEmpty(jsonObject)) {
            setInvestmentPen(jsonObject.optString("investmentPen", ""));
            // optJSONObject returns null when "moneyManagePlanPO" is absent, and that null is
            // passed to the InvestEntiy constructor.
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
                    // Each array slot adds one entry, even one whose get failed, so the result
                    // length equals the array length; unread entries keep null items and value.
                    invests.add(investAttr);
                }
            }
        }
        return invests;
    }

    public String getInvestmentPen() {
        return investmentPen;
    }

    public void setInvestmentPen(String investmentPen) {
        this.investmentPen = investmentPen;
    }

    public InvestEntiy getMoneyManagePlan() {
        return InvestEntiy;
    }

    public HomeLink getSharedLink() {
        return sharedLink;
    }
}
