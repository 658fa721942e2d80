package com.sytetor.financing.bean.invest.detail;

/**
 * One label and value pair of a project introduction; value is HTML.
 */
public class TermeProjectDetailAttrBean {

    private String items;
    private String value;

    public String getItems() {
        return items;
    }

    public String getValue() {
        return value;
    }
}
