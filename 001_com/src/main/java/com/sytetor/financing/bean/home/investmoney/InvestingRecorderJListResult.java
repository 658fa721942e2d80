/*
 * Extends BaseListBean<T> with page-level extras for the investment record list: whether a stock
 * rate-boost coupon exists, the coupon itself as a RateCardBean, and two reservation strings. Its
 * getters return their fields unchanged.
 */
package com.sytetor.financing.bean.home.investmoney;

import com.sytetor.financing.bean.common.BaseListBean;
import com.sytetor.financing.bean.found.card.RateCardBean;

/**
 * 投资纪录列表
 *
 */
public class InvestingRecorderJListResult<T> extends BaseListBean<T> {

    private String isAddExist;//	存量加息劵，0不存在，1存在
    /**
     * Package-private, unlike its neighbours, so classes in this package can read and assign it
     * directly as well as through the accessors.
     */
    RateCardBean addRateCardCoupon;//加息劵

    private String isReservation;
    private String reservation;

    public String getIsAddExist() {
        return isAddExist;
    }

    public void setIsAddExist(String isAddExist) {
        this.isAddExist = isAddExist;
    }

    public RateCardBean getAddRateCardCoupon() {
        return addRateCardCoupon;
    }

    public void setAddRateCardCoupon(RateCardBean addRateCardCoupon) {
        this.addRateCardCoupon = addRateCardCoupon;
    }

    public String getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(String isReservation) {
        this.isReservation = isReservation;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }
}
