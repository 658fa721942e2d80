/*
 * Extends StickyTagBean, so a row can go into lists built on that type, next to four text fields
 * read through getters. amount and enjoyDays need parsing before any arithmetic.
 */
package com.sytetor.financing.bean.home.investmoney;

import com.sytetor.financing.common.widget.rv.item.StickyTagBean;

/**
 * One experience-money row. Amount and days are numbers held as text.
 */
public class ExceptionMoneyResult extends StickyTagBean {

    private String activityname;
    private String amount;
    private String enjoyDays;
    private String startdate;

    public String getActivityname() {
        return activityname;
    }

    public String getAmount() {
        return amount;
    }

    public String getEnjoyDays() {
        return enjoyDays;
    }

    public String getStartdate() {
        return startdate;
    }
}
