/*
 * Represents one rate card, built either straight from JSON by the second constructor or through
 * setters by AddCardRateParseTool. Parsing turns the raw rate fraction into a one-decimal
 * percentage string. It also derives a display color from the status and showColor values. Every
 * other field is copied as the raw string.
 */
package com.sytetor.financing.entity;

import android.graphics.Color;
import android.text.TextUtils;

import com.sytetor.financing.utils.CommonUtil;

import java.text.DecimalFormat;

import org.json.JSONObject;


public class AddCardRateEntity extends BaseEntity {
    private String cardId;
    private String rate;
    private String createDate;
    private String startDate;
    private String endDate;
    private String count;
    private String status;
    private String statusValue;
    private String expireDate;
    private String available;
    private String activityName;
    private String appShow;
    private String appShowValue;
    private String describe;
    private String color;
    private String daysRemaining;

    /**
     * Creates an empty card with every field null, including state. AddCardRateParseTool uses it
     * and then sets each field itself.
     */
    public AddCardRateEntity(){

    }

    public AddCardRateEntity(JSONObject obj) {
        super(obj);
        // When CommonUtil.isEmpty reports obj empty, every field stays null apart from what the
        // BaseEntity constructor set.
        if (!CommonUtil.isEmpty(obj)) {
            // optString without a default returns an empty string for a missing key, so parsed
            // fields are never null.
            setActivityName(obj.optString("activityName"));
            setAppShow(obj.optString("appShow"));
            setAppShowValue(obj.optString("appShowValue"));
            setAvailable(obj.optString("available"));
            setCardId(obj.optString("cardId"));
            setCount(obj.optString("count"));
            setCreateDate(obj.optString("createDate"));
            setDaysRemaining(obj.optString("daysRemaining"));
            setDescribe(obj.optString("describe"));
            setEndDate(obj.optString("endDate"));
            setExpireDate(obj.optString("expireDate"));
            // Stored already formatted, so getRate returns the percentage string, not the server
            // value.
            setRate(formatRate(obj.optString("rate")));
            // Reads the raw status from obj, because the status field is not set until later in
            // this constructor.
            setColor(resolveStatusColor(obj.optString("status"), obj.optString("showColor")));
            setStartDate(obj.optString("startDate"));
            setStatus(obj.optString("status"));
            setStatusValue(obj.optString("statusValue"));
        }
    }

    /**
     * Multiplies the fraction by 100 and formats it with one decimal. For example, "0.035" becomes
     * 3.5 and then "3.5", and "0.1" becomes "10.0". Empty or unparseable input keeps "0.0".
     * DecimalFormat rounds half-even by default.
     */
    private String formatRate(String rate) {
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
     * Only statuses "2" and "4" take a server color. showColor is prefixed with # and kept if
     * Color.parseColor accepts it; otherwise the result is #ED726E. Any other status, including
     * empty, gives #FFFFFE. Example: status "4" with showColor "00AA00" gives "#00AA00", and with
     * an empty showColor it gives "#ED726E".
     */
    private String resolveStatusColor(String status, String showColor) {
        String result = "#FFFFFE";
        if ("2".equals(status) || "4".equals(status)) {
            result = "#" + showColor;
            try {
                Color.parseColor(result);
            } catch (Exception e) {
                result = "#ED726E";
            }
        }
        return result;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAppShow(String appShow) {
        this.appShow = appShow;
    }

    public void setAppShowValue(String appShowValue) {
        this.appShowValue = appShowValue;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(String daysRemaining) {
        this.daysRemaining = daysRemaining;
    }
}
