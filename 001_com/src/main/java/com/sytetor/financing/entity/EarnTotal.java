/*
 * Parses five earnings total strings from a JSON response, on top of the state and message read by
 * BaseEntity.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class EarnTotal extends BaseEntity {

    private String freeSum;
    private String termSum;
    private String signSum;
    private String experienceSum;
    private String grandSum;

    public EarnTotal(JSONObject obj) {
        // State and message are read before the sums, so isSuccess can be checked on the same
        // object.
        super(obj);
        // With a null obj all five sums stay null, as do state and message. Otherwise a missing
        // key gives an empty string, never null.
        if (obj != null) {
            setFreeSum(obj.optString("freeSum", ""));
            setTermSum(obj.optString("termSum", ""));
            setSignSum(obj.optString("signSum", ""));
            setExperienceSum(obj.optString("experienceSum", ""));
            setGrandSum(obj.optString("grandSum", ""));
        }
    }

    public String getFreeSum() {
        return freeSum;
    }

    public void setFreeSum(String freeSum) {
        this.freeSum = freeSum;
    }

    public String getTermSum() {
        return termSum;
    }

    public void setTermSum(String termSum) {
        this.termSum = termSum;
    }

    public String getSignSum() {
        return signSum;
    }

    public void setSignSum(String signSum) {
        this.signSum = signSum;
    }

    public String getExperienceSum() {
        return experienceSum;
    }

    public void setExperienceSum(String experienceSum) {
        this.experienceSum = experienceSum;
    }

    public String getGrandSum() {
        return grandSum;
    }

    public void setGrandSum(String grandSum) {
        this.grandSum = grandSum;
    }

}
