/*
 * Parses bank name, code, type and limit strings from a JSON response, on top of the state and
 * message read by BaseEntity.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class CardBinInfo extends BaseEntity {

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    private String bankName;
    private String bankCode;

    private String bankType;
    private String bankLimit;

    public CardBinInfo(JSONObject obj) {
        super(obj);
        // With a null obj the four bank fields stay null. Otherwise a missing key becomes an empty
        // string.
        if (obj != null) {
            setBankName(obj.optString("bankName"));
            setBankCode(obj.optString("bankCode"));
            setBankType(obj.optString("bankType"));
            // bankLimit is read from the key limitSmg, not from a key matching its own name.
            setBankLimit(obj.optString("limitSmg"));
        }
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankLimit() {
        return bankLimit;
    }

    public void setBankLimit(String bankLimit) {
        this.bankLimit = bankLimit;
    }

}
