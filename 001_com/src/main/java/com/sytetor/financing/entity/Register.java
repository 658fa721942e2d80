/*
 * Holds registration response data: the constructor copies six string keys from one JSON object
 * into fields with the same names, with an empty string for each missing key. Only cid, ticket,
 * uid and code have getters here; mobile and title can be set but not read through this class.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

/**
 * <h1>注册信息实体类</h1>
 *
 */

public class Register extends BaseEntity {

    private String cid;
    private String mobile;
    private String ticket;
    private String uid;
    private String code;
    private String title;

    /**
     * A null jsonObject skips all copying, leaving every field null.
     */
    public Register(JSONObject jsonObject) {
        super(jsonObject);
        if (jsonObject != null) {
            setCid(jsonObject.optString("cid", ""));
            setMobile(jsonObject.optString("mobile", ""));
            setTicket(jsonObject.optString("ticket", ""));
            setUid(jsonObject.optString("uid", ""));
            setCode(jsonObject.optString("code", ""));
            setTicket(jsonObject.optString("ticket", ""));
            setTitle(jsonObject.optString("title", ""));
        }
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
