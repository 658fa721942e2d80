/*
 * One row of the fixed-term detail item list: an item label, two values and a contract address,
 * all strings filled by InvestDeailDingAttr with "" when a key is absent; an unread row keeps
 * nulls.
 */
package com.sytetor.financing.entity;

public class InvestDingAttrs {
    private String items;
    private String value1;
    private String value2;
	private String contractUrl;
    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

	public String getContractUrl() {
		return contractUrl;
	}

	public void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}
}
