/*
 * Parses a fixed-term investment detail response in its constructor: an optional shared link under
 * link.shared, an investment count, an InvestEntiy read from the same top-level object, and a list
 * of item rows that each carry two values and a contract address. The BaseEntity constructor runs
 * with the same object first.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定期：赚钱详情类
 */
public class InvestDeailDingAttr extends BaseEntity {
    private String investNum;
    private InvestEntiy investEntiy;
    private ArrayList<InvestDingAttrs> itemsValuesList;
	/**
	 * Package-private, and null unless both "link" and "link.shared" are present as objects.
	 */
	HomeLink sharedLink;

    public InvestDeailDingAttr(JSONObject jsonObject) {
        super(jsonObject);
        if (!CommonUtil.isEmpty(jsonObject)) {
			if (!CommonUtil.isEmpty(jsonObject.optJSONObject("link")))
			{
				if (!CommonUtil.isEmpty(jsonObject.optJSONObject("link").optJSONObject("shared")))
				{
					sharedLink=new HomeLink(jsonObject.optJSONObject("link").optJSONObject("shared"));
				}

			}
            setInvestNum(jsonObject.optString("investNum", ""));
            // Built from the whole response object, not a nested key, so the plan fields are read
            // from the top level.
            investEntiy=new InvestEntiy(jsonObject);

            // Created whenever the object is non-empty, so after a normal parse the list is empty
            // rather than null when "itemsValuesList" is missing.
            itemsValuesList = new ArrayList<>();

            JSONObject json = null;
            JSONArray jsonArrayAtt = jsonObject.optJSONArray("itemsValuesList");
            if (jsonArrayAtt != null) {
                for (int i = 0; i < jsonArrayAtt.length(); i++) {
                    InvestDingAttrs investAttr = new InvestDingAttrs();
                    try {
                        json = (JSONObject) jsonArrayAtt.get(i);
                        if (json != null) {
                            {
                                investAttr.setItems(json.optString("items", ""));
                                investAttr.setValue1(json.optString("value1", ""));
                                investAttr.setValue2(json.optString("value2", ""));
                                investAttr.setContractUrl(json.optString("contractUrl", ""));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Added even when the element could not be read; such an entry keeps all four
                    // fields null.
                    itemsValuesList.add(investAttr);
                }
            }
        }
    }
    public String getInvestNum() {
        return investNum;
    }

    public void setInvestNum(String investNum) {
        this.investNum = investNum;
    }

    public InvestEntiy getInvestEntiy() {
        return investEntiy;
    }

    public ArrayList<InvestDingAttrs> getItemsValuesList() {
        return itemsValuesList;
    }

	public HomeLink getSharedLink() {
		return sharedLink;
	}

}
