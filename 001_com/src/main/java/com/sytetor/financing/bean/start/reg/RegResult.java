package com.sytetor.financing.bean.start.reg;

/**
 * Registration answer: the session ticket and the user id.
 */
public class RegResult {

    private String ticket;
    private String uid;

    public String getTicket() {
        return ticket;
    }

    public String getUid() {
        return uid;
    }
}
