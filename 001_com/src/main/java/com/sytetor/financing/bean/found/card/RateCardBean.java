/*
 * Carries one card's fields exactly as received, all as String, so whoever reads amounts, rates or
 * dates must parse them. No setter or constructor writes the fields, so each stays null until
 * filled from outside, and its getter then returns null.
 */
package com.sytetor.financing.bean.found.card;

import java.io.Serializable;

/**
 * A coupon or rate card. Serializable: the chosen card is passed back in an Intent extra.
 * Type and status are numbers held as text.
 */
public class RateCardBean implements Serializable {

    private String cardId;
    private String cardName;
    private String cardType;
    private String cardValue;
    /**
     * count, like the other number fields, stays text: nothing here converts it, so "0", "" and
     * null are three distinct values.
     */
    private String count;
    private String describe;
    /**
     * endDate and expireDate are separate fields: nothing here relates them or checks their
     * format.
     */
    private String endDate;
    private String expireDate;
    private String minInvestAmount;
    private String productType;
    private String rate;
    private String startDate;
    private String status;
    private String statusValue;

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardValue() {
        return cardValue;
    }

    public String getCount() {
        return count;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMinInvestAmount() {
        return minInvestAmount;
    }

    public String getProductType() {
        return productType;
    }

    public String getRate() {
        return rate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusValue() {
        return statusValue;
    }
}
