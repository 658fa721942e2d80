/*
 * Parses an account response into an AccountEntity, three HomeLink objects, two flag strings and a
 * MemberResult. The BaseEntity constructor reads state and message first. Each nested object is
 * then built from its own sub-object. MemberResult is filled field by field, and its color is
 * checked by toColor before it is stored.
 */
package com.sytetor.financing.entity;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountInfo extends BaseEntity {

    private AccountEntity accountEntity;

    private HomeLink serveLink;
    private HomeLink helpLink;
    private HomeLink realServerLink;
    private MemberResult memberResult;

    private String showTalk;
    private String showRedeemRedDot;

    public AccountInfo(JSONObject obj) {
        // Runs first, so state and message are set even when the nested objects come out empty.
        super(obj);
        if (obj != null) {
            {
                // optJSONObject returns null for a missing or non-object value. AccountEntity then
                // keeps all its fields null, so accountEntity itself is never null when obj is
                // non-null.
                JSONObject json = obj.optJSONObject("accountResponse");
                accountEntity = new AccountEntity(json);
            }
            {
                JSONObject json = obj.optJSONObject("helpLink");
                helpLink = new HomeLink(json);
            }
            {
                JSONObject json = obj.optJSONObject("serveLink");
                serveLink = new HomeLink(json);
            }
            {
                JSONObject json = obj.optJSONObject("realServerLink");
                realServerLink = new HomeLink(json);
            }
            // A missing key becomes an empty string rather than null.
            showTalk = obj.optString("showTalk", "");

            showRedeemRedDot = obj.optString("showRedeemRedDot", "");

            // Created before the sub-object is checked, so getMemberResult returns an empty
            // MemberResult rather than null when memberResult is absent but obj is present.
            memberResult = new MemberResult();
            JSONObject memberResultJson = obj.optJSONObject("memberResult");
            if (memberResultJson != null) {
                memberResult.setIsBind(memberResultJson.optString("isBind", ""));
                memberResult.setIsRegister(memberResultJson.optString("isRegister", ""));
                // The JSON key is lower-case istest, even though the setter is setIsTest.
                memberResult.setIsTest(memberResultJson.optString("istest", ""));
                memberResult.setColor(toColor(memberResultJson.optString("color", "")));
                memberResult.setRiskResult(memberResultJson.optString("riskResult", ""));
                memberResult.setResultInvest(memberResultJson.optString("resultInvest", ""));
                memberResult.setRiskContent(memberResultJson.optString("riskContent", ""));
                memberResult.setResultType(memberResultJson.optString("resultType", ""));
                // Stores the same instance that was already assigned above, so it changes nothing.
                setMemberResult(memberResult);
            }
        }
    }

    /**
     * Prefixes # and keeps the result only if Color.parseColor accepts it; otherwise it falls back
     * to #FF4657. Example: "FF0000" gives "#FF0000". A missing key gives "", hence "#", which
     * parseColor rejects, so the fallback is used.
     */
    private String toColor(String color) {
        String result = "#" + color;
        try {
            Color.parseColor(result);
        } catch (Exception e) {
            result = "#FF4657";
        }
        return result;
    }

    public AccountEntity getAccountEntity() {
        return accountEntity;
    }

    public HomeLink getServeLink() {
        return serveLink;
    }

    public HomeLink getHelpLink() {
        return helpLink;
    }

    public HomeLink getRealServerLink() {
        return realServerLink;
    }

    public MemberResult getMemberResult() {
        return memberResult;
    }

    public void setMemberResult(MemberResult memberResult) {
        this.memberResult = memberResult;
    }

    public String getShowTalk() {
        return showTalk;
    }

    public String getShowRedeemRedDot() {
        return showRedeemRedDot;
    }

    /**
     * Plain string holder filled by the AccountInfo constructor. Because it is Serializable, its
     * fields must stay serializable types.
     */
    public static class MemberResult implements Serializable {

        private String riskResult;
        private String resultInvest;
        private String isBind;
        private String color;
        private String riskContent;
        private String resultType;
        private String isRegister;

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        private String istest;

        public String getIsTest() {
            return istest;
        }

        public void setIsTest(String istest) {
            this.istest = istest;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getResultInvest() {
            return resultInvest;
        }

        public void setResultInvest(String resultInvest) {
            this.resultInvest = resultInvest;
        }

        public String getRiskContent() {
            return riskContent;
        }

        public void setRiskContent(String riskContent) {
            this.riskContent = riskContent;
        }

        public String getResultType() {
            return resultType;
        }

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }

        public String getRiskResult() {
            return riskResult;
        }

        public void setRiskResult(String riskResult) {
            this.riskResult = riskResult;
        }
    }
}
