package com.sytetor.financing.bean.home.home;

import java.io.Serializable;

/**
 * Monthly bill notice on the home page. Serializable because HomeResult, which holds it, is.
 * status "2" shows the pop-up.
 */
public class MemberMonthBillBean implements Serializable {

    private String billAddress;
    private String billContent;
    private String billDate;
    private String status;

    public String getBillAddress() {
        return billAddress;
    }

    public String getBillContent() {
        return billContent;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getStatus() {
        return status;
    }
}
