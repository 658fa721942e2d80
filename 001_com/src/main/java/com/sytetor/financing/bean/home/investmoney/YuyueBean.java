/*
 * Holds one reservation-redemption entry: its creation time and reserved amount, both as text.
 */
package com.sytetor.financing.bean.home.investmoney;

/**
 * 预约赎回bean
 *
 */
public class YuyueBean {

    private String createTime;
    private String reservationAmount;

    public YuyueBean() {
    }

    /**
     * Sets both fields at once; the no-argument constructor leaves both null.
     */
    public YuyueBean(String createTime, String reservationAmount) {
        this.createTime = createTime;
        this.reservationAmount = reservationAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReservationAmount() {
        return reservationAmount;
    }

    public void setReservationAmount(String reservationAmount) {
        this.reservationAmount = reservationAmount;
    }

    @Override
    public String toString() {
        // Builds a debugging form such as YuyueBean{createTime='t1', reservationAmount='100'}; a
        // null field prints as null.
        return "YuyueBean{" +
                "createTime='" + createTime + '\'' +
                ", reservationAmount='" + reservationAmount + '\'' +
                '}';
    }
}
