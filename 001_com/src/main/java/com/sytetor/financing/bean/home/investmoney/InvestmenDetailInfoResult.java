/*
 * Holds the details of one lending project: contract link and number, status, remaining time,
 * company, repayment terms, amount, purpose, guaranty, limit and extra text. It also holds three
 * lists: plain strings, InvestAttrsBean introductions and ProductDetailAttrBean entries. Getters
 * and setters pass fields through unchanged, and lists are stored and returned by reference, so
 * changes a caller makes to a list it passed in or got back show up in this object. Several fields
 * are public or package-private, so code can read and write them without the accessors. The class
 * does not implement Serializable.
 */
package com.sytetor.financing.bean.home.investmoney;

import com.sytetor.financing.bean.invest.detail.ProductDetailAttrBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要出借--项目详情
 *
 */
public class InvestmenDetailInfoResult {

    private String matchId;
    private String contractUrl;
    private String contractNumber;
    /**
     * Package-private like loanedMsg, so classes in this package may bypass getIsLoaned and
     * setIsLoaned.
     */
    String isLoaned;
    private String projectStatus;
    String loanedMsg;
    private String remnantTime;
    /**
     * Public, as are payintentperiod, projectMoney, payintentPurpose, guarantyWay, investlimit and
     * list, so writes may reach these fields directly instead of through their setters.
     */
    public String companyName;
    private String repayWay;
    public String payintentperiod;
    public String projectMoney;
    private String maturityLength;
    public String payintentPurpose;
    private String intentDate;
    public String guarantyWay;
    public String investlimit;
    private String debtProjectId;//项目编号
    private String trackingHtml5Url;
    private String projectContext;
    /**
     * getList returns this same reference, and setList stores the caller's list rather than a
     * copy.
     */
    public List<String> list;
    /**
     * setIntroductionList keeps the caller's ArrayList itself, so later additions or removals by
     * that caller are seen through getIntroductionList.
     */
    private ArrayList<InvestAttrsBean> introductionList;

    /**
     * Kept as text "1" or "0"; this class never checks it against trackingHtml5Url, so both are
     * stored independently.
     */
    private String isTracking;//是否展示投资更多信息 1 展示  0不展示

    /**
     * Returned by getOtherList as the stored reference, null until assigned.
     */
    private ArrayList<ProductDetailAttrBean> otherList;

    public String getIntentDate() {
        return intentDate;
    }

    public void setIntentDate(String intentDate) {
        this.intentDate = intentDate;
    }

    public ArrayList<InvestAttrsBean> getIntroductionList() {
        return introductionList;
    }

    public void setIntroductionList(ArrayList<InvestAttrsBean> introductionList) {
        this.introductionList = introductionList;
    }

    public String getInvestlimit() {
        return investlimit;
    }

    public void setInvestlimit(String investlimit) {
        this.investlimit = investlimit;
    }


    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getMaturityLength() {
        return maturityLength;
    }

    public void setMaturityLength(String maturityLength) {
        this.maturityLength = maturityLength;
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

    public String getIsLoaned() {
        return isLoaned;
    }

    public void setIsLoaned(String isLoaned) {
        this.isLoaned = isLoaned;
    }

    public String getLoanedMsg() {
        return loanedMsg;
    }

    public void setLoanedMsg(String loanedMsg) {
        this.loanedMsg = loanedMsg;
    }

    public String getProjectContext() {
        return projectContext;
    }

    public void setProjectContext(String projectContext) {
        this.projectContext = projectContext;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGuarantyWay() {
        return guarantyWay;
    }

    public void setGuarantyWay(String guarantyWay) {
        this.guarantyWay = guarantyWay;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getDebtProjectId() {
        return debtProjectId;
    }

    public void setDebtProjectId(String debtProjectId) {
        this.debtProjectId = debtProjectId;
    }

    public String getTrackingHtml5Url() {
        return trackingHtml5Url;
    }

    public void setTrackingHtml5Url(String trackingHtml5Url) {
        this.trackingHtml5Url = trackingHtml5Url;
    }

    public String getIsTracking() {
        return isTracking;
    }

    public void setIsTracking(String isTracking) {
        this.isTracking = isTracking;
    }

    public ArrayList<ProductDetailAttrBean> getOtherList() {
        return otherList;
    }
}
