package com.sytetor.financing.bean.home.yesterdayearning;

/**
 * One row of yesterday's earnings ranking. rowId is the zero-padded rank.
 */
public class YesterdayEarningBean {

    private String income;
    private String memberName;
    private String rowId;

    public String getIncome() {
        return income;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRowId() {
        return rowId;
    }
}
