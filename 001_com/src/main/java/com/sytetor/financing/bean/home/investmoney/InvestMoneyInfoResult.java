/*
 * Groups the balances for the wallet page as separate amount strings, plus an AddCardRateBean and
 * a flag for whether a stock rate-boost coupon exists. Every getter returns its field unchanged,
 * with no default or formatting, so null and empty values reach the caller as they are. Amounts
 * stay Strings, so no rounding or summing happens here, and totalMoney is kept as delivered rather
 * than computed from the other amounts.
 */
package com.sytetor.financing.bean.home.investmoney;

import java.io.Serializable;

/**
 * 我的-钱包首页结构
 *
 */
public class InvestMoneyInfoResult implements Serializable {

    /**
     * Nested object of another type; Java serialization of this result also needs AddCardRateBean
     * to be serializable whenever this field is non-null.
     */
    private AddCardRateBean addrateCard;
    private String isAddExist;//存量加息劵，0不存在，1存在
    private String curMoney;
    private String expMoney;
    private String regMoney;
    private String totalMoney;
    private String reservationMoney;//预约中本金
    private String jqtMoney;//活期通
    private String optimizationMoney;//	乐汇赚
    private String isOpenFreedShow;

    public AddCardRateBean getAddrateCard() {
        return addrateCard;
    }

    public void setAddrateCard(AddCardRateBean addrateCard) {
        this.addrateCard = addrateCard;
    }

    public String getIsAddExist() {
        return isAddExist;
    }

    public void setIsAddExist(String isAddExist) {
        this.isAddExist = isAddExist;
    }

    public String getCurMoney() {
        return curMoney;
    }

    public void setCurMoney(String curMoney) {
        this.curMoney = curMoney;
    }

    public String getExpMoney() {
        return expMoney;
    }

    public void setExpMoney(String expMoney) {
        this.expMoney = expMoney;
    }

    public String getRegMoney() {
        return regMoney;
    }

    public void setRegMoney(String regMoney) {
        this.regMoney = regMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getReservationMoney() {
        return reservationMoney;
    }

    public void setReservationMoney(String reservationMoney) {
        this.reservationMoney = reservationMoney;
    }

    public String getJqtMoney() {
        return jqtMoney;
    }

    public String getOptimizationMoney() {
        return optimizationMoney;
    }


    public String getIsOpenFreedShow() {
        return isOpenFreedShow;
    }
}
