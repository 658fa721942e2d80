package com.sytetor.financing.bean.mine.bankcard;

/**
 * A bank that can be bound. The limits are kept as text.
 */
public class SupportBank {

    private String limitDay;
    private String limitSingle;
    private String logo;
    private String bankName;

    public String getLimitDay() {
        return limitDay;
    }

    public String getLimitSingle() {
        return limitSingle;
    }

    public String getLogo() {
        return logo;
    }

    public String getBankName() {
        return bankName;
    }
}
