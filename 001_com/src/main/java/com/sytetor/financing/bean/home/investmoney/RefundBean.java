/*
 * Holds one instalment's amount, time, state and number as text, with getters only. repaymentState
 * and repaymentStateValue are separate strings, and stagingNumber is not parsed here.
 */
package com.sytetor.financing.bean.home.investmoney;

/**
 * One instalment of a repayment plan.
 */
public class RefundBean {

    private String receivedPaymentAmount;
    private String receivedPaymentTime;
    private String repaymentState;
    private String repaymentStateValue;
    private String stagingNumber;

    public String getReceivedPaymentAmount() {
        return receivedPaymentAmount;
    }

    public String getReceivedPaymentTime() {
        return receivedPaymentTime;
    }

    public String getRepaymentState() {
        return repaymentState;
    }

    public String getRepaymentStateValue() {
        return repaymentStateValue;
    }

    public String getStagingNumber() {
        return stagingNumber;
    }
}
