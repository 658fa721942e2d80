/*
 * Holds one day of the sign-in week as strings, its date plus the "future" and "signed in" flags.
 * The SignInfo constructor fills it from each "itemList" element.
 */
package com.sytetor.financing.entity;

/**
 * <h1>签到首页一周实体类</h1>
 *
 */

public class SignWeek {
    private String date;//日期
    private String isFuture;//是否将来
    private String isSignin;//是否已签到

    public void setDate(String date) {
        this.date = date;
    }

    public String getIsFuture() {
        return isFuture;
    }

    public void setIsFuture(String isFuture) {
        this.isFuture = isFuture;
    }

    public String getIsSignin() {
        return isSignin;
    }

    public void setIsSignin(String isSignin) {
        this.isSignin = isSignin;
    }
}
