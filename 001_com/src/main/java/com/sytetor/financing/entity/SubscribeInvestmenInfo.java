/*
 * Holds subscription prompt data, namely the title, tag line, tip and isSubscribe flag, copied
 * from four JSON keys with empty-string fallbacks. It extends BaseEntity and is also marked
 * Serializable. A null JSON object leaves all four fields null.
 */
package com.sytetor.financing.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * <h1>订阅投资信息实体类</h1>
 *
 */

public class SubscribeInvestmenInfo extends BaseEntity implements Serializable {

    private String title;
    private String tagLine;
    private String tip;
    /**
     * Kept as the raw string from key "isSubscribe"; callers compare it themselves.
     */
    private String isSubscribe;

    public SubscribeInvestmenInfo(JSONObject json) {
        super(json);
        if (json != null) {
            setTagLine(json.optString("tagLine", ""));
            setTip(json.optString("tip", ""));
            setTitle(json.optString("title", ""));
            setIsSubscribe(json.optString("isSubscribe", ""));
        }
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
