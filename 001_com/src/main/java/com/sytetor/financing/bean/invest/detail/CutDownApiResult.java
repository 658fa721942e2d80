package com.sytetor.financing.bean.invest.detail;

/**
 * Sell-out poll state of a product. ishow "3" means poll every times seconds, counts times.
 */
public class CutDownApiResult {

    private String counts;
    private String ishow;
    private String times;

    public String getCounts() {
        return counts;
    }

    public String getIshow() {
        return ishow;
    }

    public String getTimes() {
        return times;
    }
}
