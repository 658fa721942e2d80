/*
 * Parses a supported-bank list response into SupportBank objects, and keeps the total, state and
 * message from the same response.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.BaseParseTool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>支持的银行列表实体类</h1>
 *
 */

public class SupportBankList implements BaseParseTool<SupportBank> {

    private String total;
    /**
     * Defaults to 20000 when the "state" key is absent or not a number.
     */
    private int state;
    private String message;
    private ArrayList<SupportBank> banks;


    @Override
    public ArrayList<SupportBank> parseList(JSONObject json) {
        // When json is null nothing is parsed and the method returns the current banks value. That
        // is null on a fresh instance, or the list from an earlier call.
        if (json != null) {
            setTotal(json.optString("total", ""));
            setState(json.optInt("state", 20000));
            setMessage(json.optString("message", ""));

            // Each non-null call replaces the list, so earlier results are not merged with the new
            // rows.
            banks = new ArrayList<>();
            JSONArray array = json.optJSONArray("rows");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    SupportBank supportBank = new SupportBank();
                    JSONObject object = null;
                    try {
                        object = (JSONObject) array.get(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (object != null) {
                        supportBank.setId(object.optString("id", ""));
                        supportBank.setLimitDay(object.optString("limitDay", ""));
                        supportBank.setLimitSingle(object.optString("limitSingle", ""));
                        supportBank.setLogo(object.optString("logo", ""));
                        supportBank.setBankName(object.optString("bankName", ""));
                    }
                    // Added even when the element could not be read, which leaves a SupportBank
                    // whose fields are all null.
                    banks.add(supportBank);
                }
            }
        }
        return banks;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
