/*
 * Bundles the data for a card recharge screen as strings: balance, account holder, bank and card
 * details, limits, hotline, logo and colour, bank availability and alternative recharge links.
 * Ordinary getters and setters expose most fields. The class implements Parcelable so a filled
 * instance can be flattened into a Parcel and rebuilt through CREATOR. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.sytetor.financing.bean.mine.recharge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Amounts, limits, counts and flag codes are all strings, so callers parse them; for example
 * bindCardCount comes back as text such as "2" and must be converted before it can be compared
 * with a number.
 */
public class SignInfoQuery implements Parcelable {
    /**可用余额*/
    private String accountMoney;
    /**姓名*/
    private String acctName;
    /**银行名称*/
    private String bankName;
    /**银行卡号*/
    private String cardNum;
    /**身份证*/
    private String idNum;
    /**绑定的银行卡数量*/
    private String bindCardCount;
    /**bankId*/
    private String cardID;
    /**单笔限额信息*/
    private String limitMessage;
    /**单日限额限额信息*/
    private String limitDay;
    /**单笔限额限额信息*/
    private String limitSingle;
    /**服务热线*/
    private String serviceTel;
    /**充值域名(在域名后面拼接)*/
    private String rechargeUrl;
    /**最小充值金额*/
    private String minLimit;
    /**图标*/
    private String logo;

    private String color;
    /**银行类别:1-金账户，2-平安银行，3-联动优势*/
    private String accountType;
    /**显示用的卡号*/
    private String showCardNum;
    /**连连银行状态：0不可用 1可用*/
    private String bankStatus;
    /**连连银行不可用时的提示*/
    private String bankMsg;
    /**充值限额提示信息*/
    private String rechargeLimitTip;
	/**其他充值方式(连连支付为h5链接)*/
    private String otherRechargeUrl;
	/**其他充值方式描述(连连支付为：使用连连支付)*/
    private String otherRechargeTitle;
	/**是否是虚拟银行卡: 0-非虚拟银行卡，1-虚拟银行卡*/
    private String virtualCardFlag;


    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getBindCardCount() {
        return bindCardCount;
    }

    public void setBindCardCount(String bindCardCount) {
        this.bindCardCount = bindCardCount;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public void setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
    }

    public String getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(String limitDay) {
        this.limitDay = limitDay;
    }

    public String getLimitSingle() {
        return limitSingle;
    }

    public void setLimitSingle(String limitSingle) {
        this.limitSingle = limitSingle;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(String minLimit) {
        this.minLimit = minLimit;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getShowCardNum() {
        return showCardNum;
    }

    public void setShowCardNum(String showCardNum) {
        this.showCardNum = showCardNum;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankMsg() {
        return bankMsg;
    }

    public void setBankMsg(String bankMsg) {
        this.bankMsg = bankMsg;
    }

    public String getOtherRechargeUrl() {
        return otherRechargeUrl;
    }

    public void setOtherRechargeUrl(String otherRechargeUrl) {
        this.otherRechargeUrl = otherRechargeUrl;
    }

    public String getVirtualCardFlag() {
        return virtualCardFlag;
    }

    public void setVirtualCardFlag(String virtualCardFlag) {
        this.virtualCardFlag = virtualCardFlag;
    }

    public String getOtherRechargeTitle() {
        return otherRechargeTitle;
    }

    public void setOtherRechargeTitle(String otherRechargeTitle) {
        this.otherRechargeTitle = otherRechargeTitle;
    }

    /**
     * Rebuilds an instance by reading twenty-one strings in exactly the order writeToParcel wrote
     * them; adding a field means adding one read here and one write there at the same position.
     */
    protected SignInfoQuery(Parcel in) {
        accountMoney = in.readString();
        acctName = in.readString();
        bankName = in.readString();
        cardNum = in.readString();
        idNum = in.readString();
        bindCardCount = in.readString();
        cardID = in.readString();
        limitMessage = in.readString();
        limitDay = in.readString();
        limitSingle = in.readString();
        serviceTel = in.readString();
        minLimit = in.readString();
        logo = in.readString();
        color = in.readString();
        accountType = in.readString();
        showCardNum = in.readString();
        bankStatus = in.readString();
        bankMsg = in.readString();
        // Title is read before URL, mirroring the write side; if only one side swapped them, the
        // rebuilt object would show the link as its title and the title as its link.
        otherRechargeTitle = in.readString();
        otherRechargeUrl = in.readString();
        virtualCardFlag = in.readString();

    }

    /**
     * Writes each field as a string, nulls included, in the fixed order the Parcel constructor
     * expects; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // accountMoney goes first; a reader that started at any other field would shift every
        // following value by one slot.
        dest.writeString(accountMoney);
        dest.writeString(acctName);
        dest.writeString(bankName);
        dest.writeString(cardNum);
        dest.writeString(idNum);
        dest.writeString(bindCardCount);
        dest.writeString(cardID);
        dest.writeString(limitMessage);
        dest.writeString(limitDay);
        dest.writeString(limitSingle);
        dest.writeString(serviceTel);
        dest.writeString(minLimit);
        dest.writeString(logo);
        dest.writeString(color);
        dest.writeString(accountType);
        dest.writeString(showCardNum);
        dest.writeString(bankStatus);
        dest.writeString(bankMsg);
        dest.writeString(otherRechargeTitle);
        dest.writeString(otherRechargeUrl);
        dest.writeString(virtualCardFlag);
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, and
     * newArray lets it create typed arrays of this class.
     */
    public static final Creator<SignInfoQuery> CREATOR = new Creator<SignInfoQuery>() {
        @Override
        public SignInfoQuery createFromParcel(Parcel in) {
            return new SignInfoQuery(in);
        }

        @Override
        public SignInfoQuery[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new SignInfoQuery[size];
        }
    };

    /**
     * Neither rechargeUrl nor rechargeLimitTip has a setter or a place in the Parcel methods, so a
     * copy rebuilt from a Parcel returns null from both getters.
     */
    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public String getRechargeLimitTip() {
        return rechargeLimitTip;
    }
}
