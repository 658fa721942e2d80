/*
 * Holds one sign-in history entry, a day string and its income string. It also inherits the group
 * tag fields that SignInfo.parseList fills with the year, which group entries under year headers.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.base.adapter.entity.GroupTagEntity;

/**
 * <h1>签到历史实体类</h1>
 *
 */

public class Sign extends GroupTagEntity {
    private String day;
    private String signinIncome;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSigninIncome() {
        return signinIncome;
    }

    public void setSigninIncome(String signinIncome) {
        this.signinIncome = signinIncome;
    }
}
