/*
 * Builds a recharge response object from one JSON object, copying each key into a boolean or
 * string field, with false or an empty string for any missing key. The payment JSON, sign and
 * limit texts are kept exactly as received. The inherited message accessors are overridden to use
 * a field of this class.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

/**
 * <h1>充值实体</h1>
 *
 */
public class Recharge extends BaseEntity {

    private boolean encrypted;
    private String llPayJson;
    private String sign;
    private String signType;
    private String userId;
    private String code;
    /**
     * Backs the overridden getMessage and setMessage, so the value read from key "message" is
     * stored here and not in whatever BaseEntity keeps.
     */
    private String message2;
    private String rechargeId;
    private String limitMessage;
    private String limitDay;
    private String limitSingle;


    /**
     * When obj is null only the BaseEntity constructor runs. Every field then stays at its Java
     * default, false or null, not the empty string.
     */
    public Recharge(JSONObject obj) {
        super(obj);
        if (obj != null) {
            setEncrypted(obj.optBoolean("encrypted", false));
            setLlPayJson(obj.optString("llPayJson", ""));
            setSign(obj.optString("sign", ""));
            setSignType(obj.optString("sign_type", ""));
            setUserId(obj.optString("user_id", ""));
            setCode(obj.optString("code", ""));
            // Goes through this class's setMessage override, so the value lands in message2.
            setMessage(obj.optString("message", ""));
            setRechargeId(obj.optString("rechargeId", ""));
            setLimitMessage(obj.optString("limitMessage", ""));
            setLimitDay(obj.optString("limitDay", ""));
            setLimitSingle(obj.optString("limitSingle", ""));
        }
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getLlPayJson() {
        return llPayJson;
    }

    public void setLlPayJson(String llPayJson) {
        this.llPayJson = llPayJson;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message2;
    }

    @Override
    public void setMessage(String message2) {
        this.message2 = message2;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public void setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
    }

    public void setLimitDay(String limitDay) {
        this.limitDay = limitDay;
    }

    public String getLimitSingle() {
        return limitSingle;
    }

    public void setLimitSingle(String limitSingle) {
        this.limitSingle = limitSingle;
    }

}
