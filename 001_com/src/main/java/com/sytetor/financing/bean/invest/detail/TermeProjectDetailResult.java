/*
 * Plain data holder for a term project's details: company name, contract link, guaranty method,
 * dates and periods, a money amount, remaining time, repayment method, an introduction list of
 * TermeProjectDetailAttrBean and a list of strings. Every field is a String or a List, with a
 * matching getter and setter that store and return the reference unchanged. No defaults or
 * fallbacks apply, so an unset field reads as null. Unlike ProductDetailResult, this class does
 * not implement Serializable.
 */
package com.sytetor.financing.bean.invest.detail;

import java.util.List;

public class TermeProjectDetailResult {
    private String companyName;
    private String contractUrl;
    private String guarantyWay;
    private String intentDate;
    private List<TermeProjectDetailAttrBean> introductionList;
    private String investlimit;
    private List<String> list;
    private String payintentPurpose;
    private String payintentperiod;
    private String projectMoney;
    private String remnantTime;
    private String repayWay;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getGuarantyWay() {
        return guarantyWay;
    }

    public void setGuarantyWay(String guarantyWay) {
        this.guarantyWay = guarantyWay;
    }

    public String getIntentDate() {
        return intentDate;
    }

    public void setIntentDate(String intentDate) {
        this.intentDate = intentDate;
    }

    /**
     * Hands back the same list that setIntroductionList stored, so edits by a caller change this
     * object, and a null that was set comes back as null.
     */
    public List<TermeProjectDetailAttrBean> getIntroductionList() {
        return introductionList;
    }

    public void setIntroductionList(List<TermeProjectDetailAttrBean> introductionList) {
        this.introductionList = introductionList;
    }

    public String getInvestlimit() {
        return investlimit;
    }

    public void setInvestlimit(String investlimit) {
        this.investlimit = investlimit;
    }

    /**
     * Returns the same List reference that setList stored; the entries are bare strings, and no
     * format is checked here.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getPayintentPurpose() {
        return payintentPurpose;
    }

    public void setPayintentPurpose(String payintentPurpose) {
        this.payintentPurpose = payintentPurpose;
    }

    public String getPayintentperiod() {
        return payintentperiod;
    }

    public void setPayintentperiod(String payintentperiod) {
        this.payintentperiod = payintentperiod;
    }

    public String getProjectMoney() {
        return projectMoney;
    }

    public void setProjectMoney(String projectMoney) {
        this.projectMoney = projectMoney;
    }

    public String getRemnantTime() {
        return remnantTime;
    }

    public void setRemnantTime(String remnantTime) {
        this.remnantTime = remnantTime;
    }

    public String getRepayWay() {
        return repayWay;
    }

    public void setRepayWay(String repayWay) {
        this.repayWay = repayWay;
    }
}
