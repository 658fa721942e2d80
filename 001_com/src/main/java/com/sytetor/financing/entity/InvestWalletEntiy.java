/*
 * Wraps one wallet product, built from one JSON object: an InvestEntiy plan, a LinkEntity and a
 * list of items/value attributes. Only investmentPen, link and moneyManagePlan go through the
 * parcel, in a fixed order, so productList comes back null after unparcelling.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * <p>
 * Title:投资数据 (定期宝)
 * </p>
 */
public class InvestWalletEntiy implements Parcelable {
    private String investmentPen;
    private InvestEntiy moneyManagePlan;
    private LinkEntity link;
    private ArrayList<InvestAttrs> productList;

    /**
     * Leaves every field null.
     */
    public InvestWalletEntiy() {

    }

    public InvestWalletEntiy(JSONObject jsonObj) {
        // If CommonUtil.isEmpty treats the object as empty, nothing is set and all fields stay
        // null.
        if (!CommonUtil.isEmpty(jsonObj)) {
            setInvestmentPen(jsonObj.optString("investmentPen", ""));
            // Both nested objects are built even when their keys are missing. For
            // "moneyManagePlanPO", InvestEntiy then receives null and returns with all of its
            // fields null, so getMoneyManagePlan gives a non-null object with no values.
            setLink(new LinkEntity(jsonObj.optJSONObject("link")));
            setMoneyManagePlan(new InvestEntiy(jsonObj.optJSONObject("moneyManagePlanPO")));
            
            JSONArray array = jsonObj.optJSONArray("productList");
            if (!CommonUtil.isEmpty(array)) {
            	ArrayList<InvestAttrs> item = new ArrayList<InvestAttrs>();
                for (int i = 0; i < array.length(); i++) {
                	JSONObject itemJSONObject = array.optJSONObject(i);
                    // Elements for which isEmpty is true are skipped rather than added as null, so
                    // productList can be shorter than the array.
                    if (!CommonUtil.isEmpty(itemJSONObject)){
                    	InvestAttrs itemVO = new InvestAttrs();
                    	itemVO.setItems(itemJSONObject.optString("items"));
                    	itemVO.setValue(itemJSONObject.optString("value"));
                    	item.add(itemVO);
                    }
				}
                // productList is set only for a non-empty array; otherwise it stays null.
                setProductList(item);
			}
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(investmentPen);
        // writeParcelable records each nested object's class name, so the readParcelable calls in
        // the Parcel constructor need a class loader that can find LinkEntity and InvestEntiy; the
        // read order there must match this write order.
        dest.writeParcelable(link, flags);
        dest.writeParcelable(moneyManagePlan, flags);
    }

    public static final Creator<InvestWalletEntiy> CREATOR = new Creator<InvestWalletEntiy>() {
        @Override
        public InvestWalletEntiy createFromParcel(Parcel in) {
            return new InvestWalletEntiy(in);
        }

        @Override
        public InvestWalletEntiy[] newArray(int size) {
            return new InvestWalletEntiy[size];
        }
    };

    protected InvestWalletEntiy(Parcel in) {
        investmentPen = in.readString();
        link = in.readParcelable(LinkEntity.class.getClassLoader());
        moneyManagePlan = in.readParcelable(InvestEntiy.class.getClassLoader());
    }

    public void setInvestmentPen(String investmentPen) {
        this.investmentPen = investmentPen;
    }

    public void setLink(LinkEntity link) {
        this.link = link;
    }

    public InvestEntiy getMoneyManagePlan() {
        return moneyManagePlan;
    }

    public void setMoneyManagePlan(InvestEntiy moneyManagePlan) {
        this.moneyManagePlan = moneyManagePlan;
    }

	public ArrayList<InvestAttrs> getProductList() {
		return productList;
	}

	public void setProductList(ArrayList<InvestAttrs> productList) {
		this.productList = productList;
	}
	
	
}
