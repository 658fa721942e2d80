package com.sytetor.financing.bean.start.login;

/**
 * Start-up answer; the cid is kept for later requests.
 */
public class StartRunResult {

    private String cid;

    public String getCid() {
        return cid;
    }
}
