package com.sytetor.financing.bean.home.investmoney;

import java.io.Serializable;

/**
 * One label and value pair of a product introduction. Serializable because
 * InvestmenDetailInfoResult, which holds it, is.
 */
public class InvestAttrsBean implements Serializable {

    private String items;
    private String value;

    public String getItems() {
        return items;
    }

    public String getValue() {
        return value;
    }
}
