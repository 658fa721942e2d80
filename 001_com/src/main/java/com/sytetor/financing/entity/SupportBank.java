/*
 * Plain holder for one supported bank: its id, daily and single-payment limit strings, logo and
 * bank name. SupportBankList.parseList fills one instance per "rows" element. The id can be set
 * but has no getter here.
 */
package com.sytetor.financing.entity;

/**
 * <h1>支持银行实体类</h1>
 *
 */

public class SupportBank {

    private String id;
    private String limitDay;
    private String limitSingle;
    private String logo;
    private String bankName;

    public void setId(String id) {
        this.id = id;
    }

    public String getLimitDay() {
        return limitDay;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
