/*
 * Holds one transaction record: type, money, time, remark and detail strings, plus an integer
 * state and count. It inherits the group tag fields so records can be grouped in a list. Nothing
 * is parsed here; callers fill it through the setters.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.adapter.entity.GroupTagEntity;

/**
 * <h1>交易记录全部实体类</h1>
 *
 */

public class TradeRecoderAll extends GroupTagEntity {


    private String tradeType;
    private String tradeMoney;
    private String tradeTime;
    private String remark;
    private String detail;
    /**
     * The primitive ints start at 0 until set, while the string fields start null. count has a
     * setter but no getter in this class.
     */
    private int state;
    private int count;


    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
