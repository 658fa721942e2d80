/*
 * Holds one wallet transfer project as parsed data: its order number, available amount, time text,
 * transfer type, an optional transferring person and a list of detail entries. WPLOneTreeItem
 * shows the top-level strings and turns changePerson into a WPLGroupTabItem header. It also turns
 * each debtInfos entry into a WPLTowTreeItem child. Amounts and times are kept as Strings and
 * passed to the views as they are, with no parsing.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist.bean;

import com.sytetor.financing.base.rv.base.BaseItemData;

import java.util.List;

/**
 * 钱包项目信息 bean
 */
public class WalletProjectBean extends BaseItemData {
    //转让类型
    private String debtType;
    /**
     * 转让编号
     */
    private String orderNo;
    /**
     * 可转让金额
     */
    private String availableMoney;

    /**
     * 发表日期
     */
    private String tempTime;
    /**
     * 转让人
     */
    private GroupTab changePerson;
    /**
     * Each entry becomes one child row under the project, in list order, after the optional person
     * row.
     */
    private List<ItemDetail> debtInfos;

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

    public GroupTab getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(GroupTab changePerson) {
        this.changePerson = changePerson;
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

    @Override
    public String toString() {
        // Prints every field, and prints nested person and detail objects through their own
        // toString.
        return "WalletProjectBean{" +
                "debtType='" + debtType + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", availableMoney='" + availableMoney + '\'' +
                ", tempTime='" + tempTime + '\'' +
                ", changePerson=" + changePerson +
                ", debtInfos=" + debtInfos +
                '}';
    }

    //转让人

    public static class GroupTab extends BaseItemData {
        /**
         * The only field of the person header; a null or empty name makes WPLOneTreeItem leave the
         * header out.
         */
        private String personName;

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        @Override
        public String toString() {
            // Prints personName under the label alienator.
            return "GroupTab{" +
                    "alienator='" + personName + '\'' +
                    '}';
        }
    }

    //详情内容
    public static class ItemDetail extends BaseItemData {
        /**
         * companyName and introduce fill the two text views of a WPLTowTreeItem; debtId is carried
         * along but no view binds it.
         */
        private String companyName;
        private String introduce;
        private String debtId;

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

        public void setDebtId(String debtId) {
            this.debtId = debtId;
        }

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
