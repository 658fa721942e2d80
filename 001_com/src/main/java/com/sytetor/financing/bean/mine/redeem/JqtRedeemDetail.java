/*
 * Holds the data for a redeem screen: a list of invest detail entries, the cash amount, redeem
 * flags with the reason for refusal, a help link and title, and a list of certificate entries.
 */
package com.sytetor.financing.bean.mine.redeem;

import com.sytetor.financing.bean.invest.invest.SanTouInvestInfoBean;

import java.util.List;

public class JqtRedeemDetail {
    private List<SanTouInvestInfoBean.InvestDetailBean> redeemDetail;
    private String cashAmount;//可提现金额
    private String isRedeemed;//是否赎回中真假赎回用
    private String helpUrl;
    private String helpTitle;
    private List<SanTouInvestInfoBean.AuthorizationCertificatesBean> keyValuePOList;
    private String allowRedeem;//允许赎回0不允许 1允许
    private String denyRedeemCause;//不允许赎回的理由

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getIsRedeemed() {
        return isRedeemed;
    }

    public void setIsRedeemed(String isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    /**
     * Replaces null with an empty string before storing, so once this setter runs getHelpTitle
     * never returns null; setHelpTitle(null) yields "". A title that was never set is still null.
     */
    public void setHelpTitle(String helpTitle) {
        if (helpTitle == null) {
            helpTitle = "";
        }
        this.helpTitle = helpTitle;
    }

    /**
     * The two lists, allowRedeem and denyRedeemCause have no setters in this class.
     */
    public List<SanTouInvestInfoBean.InvestDetailBean> getRedeemDetail() {
        return redeemDetail;
    }

    public List<SanTouInvestInfoBean.AuthorizationCertificatesBean> getKeyValuePOList() {
        return keyValuePOList;
    }

    public String getAllowRedeem() {
        return allowRedeem;
    }

    public String getDenyRedeemCause() {
        return denyRedeemCause;
    }
}
