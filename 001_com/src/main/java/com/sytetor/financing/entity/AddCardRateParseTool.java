/*
 * Parses a rate card list response. parseList first stores the shareNum string and one addRateCate
 * card as instance state. It then turns each listRateCate element into an AddCardRateEntity.
 * Fields are filled through setters, using the same rate formatting and status color rules as
 * AddCardRateEntity's JSON constructor.
 */
package com.sytetor.financing.entity;

import android.graphics.Color;
import android.text.TextUtils;

import com.sytetor.financing.base.BaseParseTool;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddCardRateParseTool extends BaseEntity implements BaseParseTool<AddCardRateEntity> {


    /**
     * Set only as a side effect of parseList, so this getter and getAddRateCate return null until
     * parseList runs with a non-null object.
     */
    private String shareNum;

    public String getShareNum() {
        return shareNum;
    }

    public AddCardRateEntity getAddRateCate() {
        return addRateCate;
    }

    private AddCardRateEntity addRateCate;


    @Override
    public ArrayList<AddCardRateEntity> parseList(JSONObject obj) {
        ArrayList<AddCardRateEntity> list = new ArrayList<AddCardRateEntity>();
        // A null response returns the empty list and leaves shareNum and addRateCate unchanged.
        if (obj == null) {
            return list;
        }
        shareNum = obj.optString("shareNum");
        addRateCate = parseRateCard(obj.optJSONObject("addRateCate"));

        JSONArray array = obj.optJSONArray("listRateCate");
        if (array != null && array.length() > 0) {
            int len = array.length();
            for (int i = 0; i < len; i++) {
                // A null or empty element adds a null entry, so code that walks the list has to
                // allow for null.
                AddCardRateEntity rateCard = parseRateCard(array.optJSONObject(i));
                list.add(rateCard);
            }
        }
        return list;
    }

    private AddCardRateEntity parseRateCard(JSONObject obj){
        // An empty JSONObject prints as "{}", so empty objects are treated like missing ones and
        // give null.
        if(obj == null || "{}".equals(obj.toString())){
            return null;
        }
        AddCardRateEntity rateCard = new AddCardRateEntity();
        rateCard.setActivityName( obj.optString("activityName"));
        rateCard.setAppShow( obj.optString("appShow"));
        rateCard.setAppShowValue( obj.optString("appShowValue"));
        rateCard.setAvailable( obj.optString("available"));
        rateCard.setCardId( obj.optString("cardId"));
        rateCard.setCount( obj.optString("count"));
        rateCard.setCreateDate( obj.optString("createDate"));
        rateCard.setDaysRemaining( obj.optString("daysRemaining"));
        rateCard.setDescribe( obj.optString("describe"));
        rateCard.setEndDate( obj.optString("endDate"));
        rateCard.setExpireDate( obj.optString("expireDate"));
        rateCard.setRate( formatRate(obj.optString("rate")));
        rateCard.setColor( resolveStatusColor( obj.optString("status"), obj.optString("showColor")));
        rateCard.setStartDate( obj.optString("startDate"));
        rateCard.setStatus( obj.optString("status"));
        rateCard.setStatusValue(obj.optString("statusValue"));
        return rateCard;
    }

    /**
     * Same conversion as AddCardRateEntity: "0.12" gives 12.0 and so the string "12.0", while
     * empty or non-numeric input gives "0.0".
     */
    private String formatRate(String rate){
        String result = "0.0";
        if (!TextUtils.isEmpty(rate)) {
            try {
                DecimalFormat df = new DecimalFormat("#0.0");
                double d = Double.parseDouble(rate);
                double value = d * 100;
                result = df.format(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Statuses "2" and "4" use #showColor when Color.parseColor accepts it, else #ED726E. All
     * other statuses give #FFFFFE.
     */
    private String resolveStatusColor(String status, String showColor){
        String result = "#FFFFFE";
        if("2".equals(status) || "4".equals(status)){
            result = "#" + showColor;
            try {
                Color.parseColor(result);
            } catch (Exception e) {
                result = "#ED726E";
            }
        }
        return result;
    }
}
