/*
 * Holds the amounts shown for one redemption detail, copying six string keys from one JSON object
 * into fields with the same names. Missing keys become empty strings. A null object leaves every
 * field null after the BaseEntity constructor has run.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

/**
 * <h1>查看赎回详情</h1>
 */

public class RedeemDetail extends BaseEntity {
    private String sumMoney;
    private String curMoney;
    private String unpaySigninMoney;
    private String unpayExperienceMoney;//体验金
    private String interestMoney;
    /**
     * Read from key "sumActivityMoney" in a separate step of the constructor, after the other five
     * amounts.
     */
    private String sumActivityMoney;//活动

    /**
     * Each getter returns the stored string unchanged, so callers must parse an amount before
     * doing any arithmetic with it.
     */
    public RedeemDetail(JSONObject obj) {
        super(obj);
        if (obj != null) {
            setSumMoney(obj.optString("sumMoney", ""));
            setInterestMoney(obj.optString("interestMoney", ""));
            setUnpaySigninMoney(obj.optString("unpaySigninMoney", ""));
            setUnpayExperienceMoney(obj.optString("unpayExperienceMoney", ""));
            setCurMoney(obj.optString("curMoney", ""));

            setSumActivityMoney(obj.optString("sumActivityMoney", ""));
        }
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getCurMoney() {
        return curMoney;
    }

    public void setInterestMoney(String interestMoney) {
        this.interestMoney = interestMoney;
    }

    public String getUnpaySigninMoney() {
        return unpaySigninMoney;
    }

    public void setUnpaySigninMoney(String unpaySigninMoney) {
        this.unpaySigninMoney = unpaySigninMoney;
    }

    public String getUnpayExperienceMoney() {
        return unpayExperienceMoney;
    }

    public void setUnpayExperienceMoney(String unpayExperienceMoney) {
        this.unpayExperienceMoney = unpayExperienceMoney;
    }

    public String getInterestMoney() {
        return interestMoney;
    }

    public void setCurMoney(String curMoney) {
        this.curMoney = curMoney;
    }

    public String getSumActivityMoney() {
        return sumActivityMoney;
    }

    public void setSumActivityMoney(String sumActivityMoney) {
        this.sumActivityMoney = sumActivityMoney;
    }
}
