/*
 * Describes one wallet project entry: its debtType, an order number, available money, tempTime,
 * alienator and a list of nested ItemDetail records, one per debt item, each with a project id,
 * company, introduction, debt id and contract link. The outer class has a getter and setter pair
 * for each of its six fields and a toString that prints them all, with debtInfos appended in the
 * list's own string form. Only the nested ItemDetail implements Serializable.
 */
package com.sytetor.financing.bean.invest.detail;

import java.io.Serializable;
import java.util.List;

 public class WalletProjectBean {

    private String debtType;
    private String orderNo; //期次id
    private String availableMoney;
    private String tempTime;
    private String alienator;

    private List<ItemDetail> debtInfos;

    public String getDebtType() {
        return debtType;
    }

    public void setDebtType(String debtType) {
        this.debtType = debtType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getAlienator() {
        return alienator;
    }

    public void setAlienator(String alienator) {
        this.alienator = alienator;
    }

    public List<ItemDetail> getDebtInfos() {
        return debtInfos;
    }

    public void setDebtInfos(List<ItemDetail> debtInfos) {
        this.debtInfos = debtInfos;
    }

    public String getTempTime() {
        return tempTime;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }

    /**
     * Wraps each String field in single quotes, so a null field shows as 'null' and an empty one
     * as ''; for example, orderNo "A1" prints as orderNo='A1'.
     */
    @Override
    public String toString() {
        return "WalletProjectBean{" +
                "debtType='" + debtType + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", availableMoney='" + availableMoney + '\'' +
                ", tempTime='" + tempTime + '\'' +
                ", alienator='" + alienator + '\'' +
                ", debtInfos=" + debtInfos +
                '}';
    }

    /**
     * Static nested class, so an ItemDetail can be created without an enclosing WalletProjectBean;
     * the outer debtInfos list holds these records.
     */
    public static class ItemDetail implements Serializable {
        private String projectId; //  项目id
        private String companyName;
        private String introduce;
        private String debtId; // 债权id
        private String contractUrl;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDebtId() {
            return debtId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public void setDebtId(String debtId) {
            this.debtId = debtId;
        }

        /**
         * Prints only companyName, introduce and debtId; projectId and contractUrl are left out of
         * the output.
         */
        @Override
        public String toString() {
            return "ItemDetail{" +
                    "companyName='" + companyName + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", debtId='" + debtId + '\'' +
                    '}';
        }
    }
}
