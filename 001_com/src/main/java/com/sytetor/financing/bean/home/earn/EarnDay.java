package com.sytetor.financing.bean.home.earn;

/**
 * One day of earnings: the date and the amount, both as text.
 */
public class EarnDay {

    private String day;
    private String money;

    public String getDay() {
        return day;
    }

    public String getMoney() {
        return money;
    }
}
