/*
 * Bundles account data: an AccountEntity with the user's figures, four HomeLink entries, bill
 * summary strings, string display flags, and member task, risk and anniversary objects. There is
 * no constructor logic or parsing, so every field starts null and is filled by whoever builds the
 * instance. Setters store the given objects by reference, and getters return those same instances.
 * Serializing an instance also requires each non-null nested object to be Serializable, otherwise
 * Java serialization throws NotSerializableException.
 */
package com.sytetor.financing.bean.mine.account;

import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.home.home.MemberAnniversaryVO;
import com.sytetor.financing.bean.home.home.MemberTaskPopBean;
import com.sytetor.financing.bean.home.risk.RiskResult;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    private String billContent;
    private String billAddress;
    private String billDate;
    /*卡券张数*/
    private String cardCouponNum;

    /**
     * billRate and billIncome are Strings in whatever format the producer supplied, and nothing
     * here converts, rounds or checks them.
     */
    private String billRate;

    private String billIncome;

    private String yesDayIncome;

    private String cfcaAgreement;

    /**
     * 是否显示在线客服
     */
    private String showTalk;

    /**
     * serveLink, helpLink, realServerLink and insuranceLink are independent of each other, and
     * each getter returns null until its own setter has been called.
     */
    private HomeLink serveLink;
    /**
     * 帮助中心链接
     */
    private HomeLink helpLink;

    private HomeLink realServerLink;

    private HomeLink insuranceLink;

    /**
     * getAccountResponse returns the very AccountEntity that was set, so changes made through it
     * are visible to every holder of this AccountInfo.
     */
    private AccountEntity accountResponse;

    /**
     * showRedeemRedDot is stored as text, and this class does not fix which values mean show or
     * hide, so callers must agree on them.
     */
    private String showRedeemRedDot;

    public AccountEntity getAccountResponse() {
        return accountResponse;
    }

    public void setAccountResponse(AccountEntity accountResponse) {
        this.accountResponse = accountResponse;
    }

    public void setServeLink(HomeLink serveLink) {
        this.serveLink = serveLink;
    }

    public void setHelpLink(HomeLink helpLink) {
        this.helpLink = helpLink;
    }

    public void setRealServerLink(HomeLink realServerLink) {
        this.realServerLink = realServerLink;
    }

    public void setInsuranceLink(HomeLink insuranceLink) {
        this.insuranceLink = insuranceLink;
    }

    public HomeLink getServeLink() {
        return serveLink;
    }

    public HomeLink getHelpLink() {
        return helpLink;
    }

    public HomeLink getInsuranceLink() {
        return insuranceLink;
    }

    public HomeLink getRealServerLink() {
        return realServerLink;
    }

    public String getShowTalk() {
        return showTalk;
    }

    public void setShowTalk(String showTalk) {
        this.showTalk = showTalk;
    }

    public String getShowRedeemRedDot() {
        return showRedeemRedDot;
    }

    public void setShowRedeemRedDot(String showRedeemRedDot) {
        this.showRedeemRedDot = showRedeemRedDot;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillContent() {
        return billContent;
    }

    public void setBillContent(String billContent) {
        this.billContent = billContent;
    }

    public String getCardCouponNum() {
        return cardCouponNum;
    }

    public void setCardCouponNum(String cardCouponNum) {
        this.cardCouponNum = cardCouponNum;
    }

    public String getBillRate() {
        return billRate;
    }

    public void setBillRate(String billRate) {
        this.billRate = billRate;
    }

    public String getBillIncome() {
        return billIncome;
    }

    public void setBillIncome(String billIncome) {
        this.billIncome = billIncome;
    }

    public String getYesDayIncome() {
        return yesDayIncome;
    }

    public String getCfcaAgreement() {
        return cfcaAgreement;
    }

    /**
     * These member objects work like the fields above: null until set, and held by reference, so a
     * caller can see a null pop-up, risk result or anniversary value and must check for it.
     */
    private MemberTaskPopBean memberTaskPop;

    private RiskResult memberResult;

    private MemberAnniversaryVO memberAnniversaryVO;

    public MemberTaskPopBean getMemberTaskPop() {
        return memberTaskPop;
    }

    public void setMemberTaskPop(MemberTaskPopBean memberTaskPop) {
        this.memberTaskPop = memberTaskPop;
    }

    public RiskResult getMemberResult() {
        return memberResult;
    }

    public void setMemberResult(RiskResult memberResult) {
        this.memberResult = memberResult;
    }

    public MemberAnniversaryVO getMemberAnniversaryVO() {
        return memberAnniversaryVO;
    }

    public void setMemberAnniversaryVO(MemberAnniversaryVO memberAnniversaryVO) {
        this.memberAnniversaryVO = memberAnniversaryVO;
    }
}
