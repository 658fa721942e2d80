/*
 * Holds the detail needed to invest in one buy-back package. It covers the agreed and reward
 * rates, buy-back price, remaining time, expected income, whether investment is allowed and why
 * not, the help link and title, balance, package and claim IDs, and two key/value lists for
 * investment details and authorization documents. Every scalar is a string. Only getHelpTitle
 * replaces null, with an empty string; every other getter returns the stored value as it is, which
 * may be null.
 */
package com.sytetor.financing.bean.invest.invest;

import java.util.List;

public class SanTouInvestInfoBean {
    private String promisYearRate;//约定年华利率 虚带年化率
    private String rewardRate;//奖励利率（%）  虚待预期年化收益率
    private String redeemPrice;//回购金额（元）  虚代金额
    /**
     * To show days, divide by 86400, so 259200 becomes 3.
     */
    private String debtRemainingDay;//债权期限 虚待项目剩余到期时间  注意（返回秒数）
    private String debtDetailUrl;
    private String anticipatedIncome;//预期收益
    private String allowInvest;//是否允许投资
    private String denyInvestCause;//禁止投资原因
    private String helpUrl; // 帮助url
    private String helpTitle; // 帮助title
    private String accountMoney; // 账户余额
    private String moneyManageId; // 回购包id
    private String debtId; // 债权id
    private List<AuthorizationCertificatesBean> authorizationCertificates;
    private List<InvestDetailBean> investDetail;

    public String getPromisYearRate() {
        return promisYearRate;
    }

    public void setPromisYearRate(String promisYearRate) {
        this.promisYearRate = promisYearRate;
    }

    public String getRewardRate() {
        return rewardRate;
    }

    public void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    public String getRedeemPrice() {
        return redeemPrice;
    }

    public void setRedeemPrice(String redeemPrice) {
        this.redeemPrice = redeemPrice;
    }

    public String getDebtRemainingDay() {
        return debtRemainingDay;
    }

    public String getDebtDetailUrl() {
        return debtDetailUrl;
    }

    public void setDebtRemainingDay(String debtRemainingDay) {
        this.debtRemainingDay = debtRemainingDay;
    }

    public String getAnticipatedIncome() {
        return anticipatedIncome;
    }

    public void setAnticipatedIncome(String anticipatedIncome) {
        this.anticipatedIncome = anticipatedIncome;
    }

    /**
     * Returns the raw string rather than a boolean, so callers must compare its text, and null
     * comes back as null.
     */
    public String isAllowInvest() {
        return allowInvest;
    }

    public String getDenyInvestCause() {
        return denyInvestCause;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getHelpTitle() {
        // Falls back to an empty string, so the title can be set on a view without a null check.
        return helpTitle == null ? "" : helpTitle;
    }

    public List<AuthorizationCertificatesBean> getAuthorizationCertificates() {
        return authorizationCertificates;
    }

    public void setAuthorizationCertificates(List<AuthorizationCertificatesBean> authorizationCertificates) {
        this.authorizationCertificates = authorizationCertificates;
    }

    public List<InvestDetailBean> getInvestDetail() {
        return investDetail;
    }

    public void setInvestDetail(List<InvestDetailBean> investDetail) {
        this.investDetail = investDetail;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public String getMoneyManageId() {
        return moneyManageId;
    }

    public String getDebtId() {
        return debtId;
    }

    /**
     * One label/value row of investment detail. AuthorizationCertificatesBean has the same shape
     * but is a separate type, so the two lists cannot be mixed.
     */
    public static class InvestDetailBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One label/value row for an authorization document, with both parts held as strings.
     */
    public static class AuthorizationCertificatesBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
