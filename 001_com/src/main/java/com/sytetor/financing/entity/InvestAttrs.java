/*
 * A plain pair of strings, an item label and its value, filled by the productList parsers of the
 * detail attribute classes.
 */
package com.sytetor.financing.entity;

public class InvestAttrs {
    private String items;
    private String  value;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
