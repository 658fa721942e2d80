/*
 * Holds the bound card's display data as text, with getters only: bank name, logo, background
 * image, card number and account details. Nothing here converts or checks any field.
 */
package com.sytetor.financing.bean.mine.bankcard;

/**
 * The bound bank card. isAbleUnbind "0" means the card can only be unbound through customer service.
 */
public class MyBankCard {

    private String accountName;
    private String accountType;
    private String backgroundImage;
    private String bankName;
    private String cardID;
    private String cardNum;
    /**
     * Only the string value counts here: "0" is the case described above, and any other text,
     * including null, is left to the caller to handle.
     */
    private String isAbleUnbind;
    private String kfMobile;
    private String logo;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getIsAbleUnbind() {
        return isAbleUnbind;
    }

    public String getKfMobile() {
        return kfMobile;
    }

    public String getLogo() {
        return logo;
    }
}
