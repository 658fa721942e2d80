/*
 * Holds one row of the investment record list as fields for the order, product, interest period,
 * amounts, rates, repayment way and redemption state, on top of what StickyTagBean holds. Most
 * getters return their fields unchanged. getYeaRateShow, getFloatingRateShow and getRewardRate
 * return "0" when StrOperationUtil.isEmpty reports the value empty, while getFloatingRate returns
 * its field as stored. redeem_flag is the only primitive field; redeem_msg and redeem_no are read
 * alongside it, and several fields can only be read here, since they have getters but no setters.
 */
package com.sytetor.financing.bean.home.investmoney;

import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.common.widget.rv.item.StickyTagBean;

import java.io.Serializable;

/**
 * 投资纪录列表
 *
 */
public class InvestingRecorderResult extends StickyTagBean implements Serializable {


    private String orderId;  //复合主键用来引用出借进度和投资纪录
    private String endinInterestTime;//计息结束日期
    private String startinInterestTime;//计息开始日期
    private String moneyManageID;//利滚利ID
    private String moneyManageName;//利滚利产品名称
    private String buyMoney;
    private String redeemMoney;//已赎回本金
    private String buyDatetime;//购买时间 显示
    private String securityName;//保障方式   该维度下级就是时间倒序维度
    private String createDate;
    private String promisIncomeSum;//待回款    已回款   显示出借中
    private String addRate;
    private String productNum;//投标编号
    private String expectedReturn;              //预期收益
    private String promisYearRate;             //预期年化收益率
    private String showRepayWay;
    private String repayWayName;//回款方式展示
    private String debtId;
    private String isReservation; //是否可预约赎回（1 可预约  0不可预约）
    /**
     * Unlike floatingRateShow, this field is read back with no "0" fallback, so getFloatingRate
     * can return null or an empty string.
     */
    private String floatingRate;
    private String yeaRateShow;
    /**
     * Read through getFloatingRateShow, which replaces an empty value with "0".
     */
    private String floatingRateShow;//浮标
    private String endinInterestTimeDate;
    private String startinInterestTimeDate;
    private String optimizationUrl;
    /**
     * Primitive int, so a new instance starts at 0, which by the code list above means not
     * redeemable.
     */
    private int redeem_flag;//0：代表不可赎回 1：代表可赎回 2：代表赎回中
    private String redeem_msg;//如果不能赎回改字段是提示信息，如果可以赎回那么改字段是赎回金额
    private String redeem_no;//赎回中的订单号
    private String productType;//0代表散列宝, 1代表担保宝,2代表乐汇赚
    /**
     * Read through getRewardRate, whose name differs from the field's, and which returns "0" when
     * the field is empty.
     */
    private String reward_rate;//奖励利率


    public String getAddRate() {
        return addRate;
    }

    public void setAddRate(String addRate) {
        this.addRate = addRate;
    }

    public String getBuyDatetime() {
        return buyDatetime;
    }

    public void setBuyDatetime(String buyDatetime) {
        this.buyDatetime = buyDatetime;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndinInterestTime() {
        return endinInterestTime;
    }

    public void setEndinInterestTime(String endinInterestTime) {
        this.endinInterestTime = endinInterestTime;
    }

    public String getMoneyManageID() {
        return moneyManageID;
    }

    public void setMoneyManageID(String moneyManageID) {
        this.moneyManageID = moneyManageID;
    }

    public String getMoneyManageName() {
        return moneyManageName;
    }

    public void setMoneyManageName(String moneyManageName) {
        this.moneyManageName = moneyManageName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPromisIncomeSum() {
        return promisIncomeSum;
    }

    public void setPromisIncomeSum(String promisIncomeSum) {
        this.promisIncomeSum = promisIncomeSum;
    }

    public String getRedeemMoney() {
        return redeemMoney;
    }

    public void setRedeemMoney(String redeemMoney) {
        this.redeemMoney = redeemMoney;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getStartinInterestTime() {
        return startinInterestTime;
    }

    public void setStartinInterestTime(String startinInterestTime) {
        this.startinInterestTime = startinInterestTime;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getExpectedReturn() {
        return expectedReturn;
    }

    public void setExpectedReturn(String expectedReturn) {
        this.expectedReturn = expectedReturn;
    }

    public String getPromisYearRate() {
        return promisYearRate;
    }

    public void setPromisYearRate(String promisYearRate) {
        this.promisYearRate = promisYearRate;
    }

    public String getShowRepayWay() {
        return showRepayWay;
    }

    public void setShowRepayWay(String showRepayWay) {
        this.showRepayWay = showRepayWay;
    }

    public String getRepayWayName() {
        return repayWayName;
    }

    public void setRepayWayName(String repayWayName) {
        this.repayWayName = repayWayName;
    }

    public String getDebtId() {
        return debtId;
    }

    public void setDebtId(String debtId) {
        this.debtId = debtId;
    }

    public String getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(String isReservation) {
        this.isReservation = isReservation;
    }


    public String getFloatingRate() {
        return floatingRate;
    }

    public String getYeaRateShow() {
        // For example, an empty yeaRateShow returns "0" and "7.5" returns "7.5".
        return StrOperationUtil.isEmpty(yeaRateShow) ? "0" : "" + yeaRateShow;
    }

    public String getFloatingRateShow() {
        return StrOperationUtil.isEmpty(floatingRateShow) ? "0" : ""
                + floatingRateShow;
    }

    public String getEndinInterestTimeDate() {
        return endinInterestTimeDate;
    }

    public String getStartinInterestTimeDate() {
        return startinInterestTimeDate;
    }

    /**
     * Returns whatever int the field holds; nothing here limits it to the 0, 1 and 2 codes.
     */
    public int getRedeem_flag() {
        return redeem_flag;
    }

    public String getRedeem_msg() {
        return redeem_msg;
    }


    public String getOptimizationUrl() {
        return optimizationUrl;
    }

    public String getRedeem_no() {
        return redeem_no;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Same fallback as the rate display getters: an empty reward_rate gives "0", so a row without
     * a reward still yields a number to show.
     */
    public String getRewardRate() {
        return StrOperationUtil.isEmpty(reward_rate) ? "0" : "" + reward_rate;
    }
}
