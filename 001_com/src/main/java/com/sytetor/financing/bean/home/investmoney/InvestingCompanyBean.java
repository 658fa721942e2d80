/*
 * Describes one company matched to an investment: its name, debt and match identifiers, matched
 * amount, matching start date and product id. Values are plain Strings with getters and setters
 * and no checks, so an amount like "1000.00" stays text until a caller parses it. The class does
 * not implement Serializable, so instances cannot go through Java serialization on their own.
 */
package com.sytetor.financing.bean.home.investmoney;

/**
 * 投资公司bean
 *
 */
public class InvestingCompanyBean {

    private String companyName;
    private String debtId;
    private String matchedId;
    /**
     * Amount as text; no parsing or sign check happens here.
     */
    private String matchingMoney;
    private String matchingStartDate;
    private String moneyManageId;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDebtId() {
        return debtId;
    }

    public void setDebtId(String debtId) {
        this.debtId = debtId;
    }

    public String getMatchedId() {
        return matchedId;
    }

    public void setMatchedId(String matchedId) {
        this.matchedId = matchedId;
    }

    public String getMatchingMoney() {
        return matchingMoney;
    }

    public void setMatchingMoney(String matchingMoney) {
        this.matchingMoney = matchingMoney;
    }

    public String getMatchingStartDate() {
        return matchingStartDate;
    }

    public void setMatchingStartDate(String matchingStartDate) {
        this.matchingStartDate = matchingStartDate;
    }

    public String getMoneyManageId() {
        return moneyManageId;
    }

    public void setMoneyManageId(String moneyManageId) {
        this.moneyManageId = moneyManageId;
    }
}
