/*
 * Holds one reservation record taken from a server response: its creation time, the reserved and
 * matched amounts, and the purchase entries matched against it. Amounts and times stay as strings
 * here and are parsed only when a row is bound. Both this class and its nested entry type extend
 * BaseItemData so they can be turned into list rows.
 */
package com.sytetor.financing.main.home.investmoney.yuyue;

import com.sytetor.financing.base.rv.base.BaseItemData;

import java.util.List;

public class YuyueBean extends BaseItemData {

    private String createTime;
    /**
     * Amount already matched, kept as text. The parser puts "0" here when the key is missing, so
     * the numeric parse at display time still gets a number.
     */
    private String matchAmount;
    private String reservationAmount;
    /**
     * After parsing by YuyueBeanTool this is always set to a list, which is empty when the
     * response has no entries.
     */
    private List<OrderBookPO> orderBooks;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMatchAmount() {
        return matchAmount;
    }

    public void setMatchAmount(String matchAmount) {
        this.matchAmount = matchAmount;
    }

    public String getReservationAmount() {
        return reservationAmount;
    }

    public void setReservationAmount(String reservationAmount) {
        this.reservationAmount = reservationAmount;
    }

    public List<OrderBookPO> getOrderBooks() {
        return orderBooks;
    }

    public void setOrderBooks(List<OrderBookPO> orderBooks) {
        this.orderBooks = orderBooks;
    }

    /**
     * One purchase entry under a reservation. It becomes a child row beneath its parent's
     * expandable row.
     */
    public static class OrderBookPO extends BaseItemData {
        private String createTime;

        private String buyMoney;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(String buyMoney) {
            this.buyMoney = buyMoney;
        }
    }
}
