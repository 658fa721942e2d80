package com.sytetor.financing.bean.start.login;

/**
 * Login answer. code "0" means the number is not registered yet.
 */
public class LoginResult {

    private String code;
    private String ticket;
    private String uid;

    public String getCode() {
        return code;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUid() {
        return uid;
    }
}
