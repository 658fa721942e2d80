package com.sytetor.financing.bean.invest.invest;

import com.sytetor.financing.bean.found.card.RateCardBean;

/**
 * Cash coupon proposed for an investment amount; null when there is none.
 */
public class RateBeanResult {

    private RateCardBean cashCoupon;

    public RateCardBean getCashCoupon() {
        return cashCoupon;
    }
}
