/*
 * Holds one earnings entry, a day string and a money string, read from a JSON object.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import org.json.JSONObject;

public class EarnDay {

    private String day;
    private String money;

    public EarnDay(JSONObject obj) {
        // When CommonUtil.isEmpty reports obj empty, both fields stay null. Otherwise a missing
        // key becomes an empty string.
        if (!CommonUtil.isEmpty(obj)) {
            setDay(obj.optString("day", ""));
            setMoney(obj.optString("money", ""));
        }
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
