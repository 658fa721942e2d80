package com.sytetor.financing.bean.invest.invest;

/**
 * One agreement link: key is the title, value the URL.
 */
public class InvestAgreementBean {

    private String key;
    private String type;
    private String value;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
