/*
 * Carries a user's account figures and profile text, built from a JSON object by the constructor
 * and then read through getters. The constructor copies thirteen keys with optString, each falling
 * back to a default when its key is absent, and leaves the remaining fields untouched. Every value
 * is kept as a String, including money amounts and the id card number, so nothing is parsed or
 * validated here. The class is Serializable, so an instance can be passed whole wherever Java
 * serialization is used.
 */
package com.sytetor.financing.bean.mine.account;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountEntity implements Serializable {

    /**
     * Amounts and dates such as accountMoney and accountDate keep the JSON text as received, and
     * callers must parse them before doing arithmetic or comparisons.
     */
    private String accountDate;

    private String accountMoney;

    private String accountTotalMoney;

    private String cardTip;

    private String hasProfit;

    // 图标
    private String icon;

    private String content;

    // 身份证号
    private String idCard;

    // 头像
    private String imgPath;

    private String investMoney;

    // 姓名
    private String name;

    // 手机号
    private String phone;

    // 客服电话
    private String kfMobile;

    // 银行卡状态
    private String bankStatus;

    // 银行卡提示信息
    private String bankMsg;


    /**
     * Neither recharge field is read by the constructor, so on an entity built from JSON they stay
     * null until setOtherRechargeTitle and setOtherRechargeUrl are called.
     */
    private String otherRechargeTitle;
    private String otherRechargeUrl;


    private String activityMoney;

    private String activityShow;

    /**
     * With a null json every field stays null. Otherwise each listed key goes through optString,
     * which turns the key's value into a String (a numeric 1500 becomes "1500") or returns the
     * given fallback when the key is missing.
     */
    public AccountEntity(JSONObject json) {
        if (json != null) {
            setAccountDate(json.optString("accountDate", ""));
            setAccountMoney(json.optString("accountMoney", ""));
            setAccountTotalMoney(json.optString("accountTotalMoney", ""));
            setCardTip(json.optString("cardTip", ""));
            setHasProfit(json.optString("hasProfit", ""));
            setIcon(json.optString("icon", ""));
            setContent(json.optString("content", ""));
            // Unlike the other keys, idCard falls back to "0" rather than an empty string, so a
            // response without this key yields "0" and not "".
            setIdCard(json.optString("idCard", "0"));
            setImgPath(json.optString("imgPath", ""));
            setInvestMoney(json.optString("investMoney", ""));
            setName(json.optString("name", ""));
            setPhone(json.optString("phone", ""));
            setKfMobile(json.optString("kfMobile", ""));
        }
    }

    /**
     * hasProfit is kept as raw text, and is empty when the key is absent, so checks on it compare
     * strings rather than a boolean.
     */
    public String getHasProfit() {
        return hasProfit;
    }

    public void setHasProfit(String hasProfit) {
        this.hasProfit = hasProfit;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getAccountTotalMoney() {
        return accountTotalMoney;
    }

    public void setAccountTotalMoney(String accountTotalMoney) {
        this.accountTotalMoney = accountTotalMoney;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getCardTip() {
        return cardTip;
    }

    public void setCardTip(String cardTip) {
        this.cardTip = cardTip;
    }

    public String getKfMobile() {
        return kfMobile;
    }

    public void setKfMobile(String kfMobile) {
        this.kfMobile = kfMobile;
    }

    /**
     * bankStatus and bankMsg are not in the constructor's key list, so on an entity built from
     * JSON they are null until their setters run.
     */
    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setBankMsg(String bankMsg) {
        this.bankMsg = bankMsg;
    }

    public String getOtherRechargeTitle() {
        return otherRechargeTitle;
    }

    public void setOtherRechargeTitle(String otherRechargeTitle) {
        this.otherRechargeTitle = otherRechargeTitle;
    }

    public String getOtherRechargeUrl() {
        return otherRechargeUrl;
    }

    public void setOtherRechargeUrl(String otherRechargeUrl) {
        this.otherRechargeUrl = otherRechargeUrl;
    }


    public String getActivityMoney() {
        return activityMoney;
    }


    public String getActivityShow() {
        return activityShow;
    }

}
