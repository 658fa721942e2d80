/*
 * Holds one trade-history row as plain text values and passes a header id up to its superclass, so
 * each row is tied to a header id from construction. Every field is a String, so amounts, dates
 * and states arrive and leave unparsed, and callers must convert them. Nine fields have getter and
 * setter pairs, while the three redeem fields can only be read from here.
 */
package com.sytetor.financing.bean.mine.traderecord;

import com.sytetor.financing.common.widget.rv.item.StickyTagBean;

/**
 * 交易记录
 */
public class TradeRecordBean extends StickyTagBean {

    /**
     * Every value below stays null until a setter or field-level population fills it; no defaults
     * or checks are applied.
     */
    private String createDate;
    private String relatedID;
    private String showRedeemRedFlag;
    private String showRedeemRedTime;
    private String tradeMoney;
    private String tradeState;
    private String tradeStateValue;
    private String tradeType;
    private String tradeTypeValue;

    /**
     * These three have getters but no setters, so nothing in this class assigns them; they stay
     * null unless something writes the fields directly.
     */
    private String redeemMoney;
    private String redeemIncome;
    private String single;

    /**
     * The header id is the only constructor argument and goes straight to the superclass; with no
     * no-argument constructor, every instance must be built with a header id.
     */
    public TradeRecordBean(long headerId) {
        super(headerId);
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRelatedID() {
        return relatedID;
    }

    public void setRelatedID(String relatedID) {
        this.relatedID = relatedID;
    }

    public String getShowRedeemRedFlag() {
        return showRedeemRedFlag;
    }

    public void setShowRedeemRedFlag(String showRedeemRedFlag) {
        this.showRedeemRedFlag = showRedeemRedFlag;
    }

    public String getShowRedeemRedTime() {
        return showRedeemRedTime;
    }

    public void setShowRedeemRedTime(String showRedeemRedTime) {
        this.showRedeemRedTime = showRedeemRedTime;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTradeStateValue() {
        return tradeStateValue;
    }

    public void setTradeStateValue(String tradeStateValue) {
        this.tradeStateValue = tradeStateValue;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeValue() {
        return tradeTypeValue;
    }

    public void setTradeTypeValue(String tradeTypeValue) {
        this.tradeTypeValue = tradeTypeValue;
    }

    public String getRedeemMoney() {
        return redeemMoney;
    }

    public String getRedeemIncome() {
        return redeemIncome;
    }

    public String getSingle() {
        return single;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string that quotes each of the nine settable fields; a null
        // value prints as the text null inside quotes, for example createDate='null'.
        return "TradeRecordBean{" +
                "createDate='" + createDate + '\'' +
                ", relatedID='" + relatedID + '\'' +
                ", showRedeemRedFlag='" + showRedeemRedFlag + '\'' +
                ", showRedeemRedTime='" + showRedeemRedTime + '\'' +
                ", tradeMoney='" + tradeMoney + '\'' +
                ", tradeState='" + tradeState + '\'' +
                ", tradeStateValue='" + tradeStateValue + '\'' +
                ", tradeType='" + tradeType + '\'' +
                ", tradeTypeValue='" + tradeTypeValue + '\'' +
                '}';
    }
}
