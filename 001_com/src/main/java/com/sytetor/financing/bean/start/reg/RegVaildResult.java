package com.sytetor.financing.bean.start.reg;

/**
 * Mobile check before registration: code "0" may register, "1" is registered already.
 */
public class RegVaildResult {

    private String code;

    public String getCode() {
        return code;
    }
}
