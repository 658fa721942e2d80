/*
 * Carries a user's withdrawal and bank-card details, filled from a JSON object and passed between
 * Android components as a Parcelable. The JSON constructor copies 22 string fields, each
 * defaulting to an empty string. writeToParcel and the Parcel constructor write and read the same
 * 22 fields in one fixed order, and CREATOR ties the two together for the framework.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 提现实体
 */
public class Withdraw extends BaseEntity implements Parcelable {
    /**
     * Amounts and limits such as this are kept as the text the server sent, so no number parsing,
     * formatting or rounding happens in this class.
     */
    private String accountMoney; //帐户余额
    private String bankName; //银行名称
    private String cardCode;
    private String cardNum;  //银行卡号
    private String logo;
    private String color;
    private String accountType;

    private String memberName; //会员名称
    private String singleBankMoney; //单笔限额
    private String subbranchBank; //所属分行
    private String code;
    private String signedCount;
    /**
     * Read from the JSON key "bankCardID", whose capitalisation differs from the field name, so a
     * rename on either side must keep the key as it is.
     */
    private String bankCardId;
    /**
     * Read from the JSON key "paymentDateURL".
     */
    private String paymentDateUrl;
    private String bankCode;
    /**
     * Read from the JSON key "isMasterBank" and kept as the raw string, not turned into a boolean.
     */
    private String masterBank;
    private String branchBankStatus;
    private String withdrawTime;
    private String withdrawSuccessTime;

    private String serviceTel;  //客户服务电话
    private String minLimit;  //提现最小限额
    private String realWithdrawMoney;   //  实际提现金额
    /**
     * If data is null every field stays null rather than empty, so getters can return null. With
     * data present, a missing key gives an empty string. The data is also handed to the BaseEntity
     * constructor.
     */
    public Withdraw(JSONObject data) {
        super(data);
        if (data != null) {
            setAccountMoney(data.optString("accountMoney",""));
            setBankName(data.optString("bankName", ""));
            setCardCode(data.optString("cardCode",""));
            setCardNum(data.optString("cardNum", ""));
            setColor(data.optString("color",""));
            setLogo(data.optString("logo",""));
            setAccountType(data.optString("accountType",""));
            setMemberName(data.optString("memberName",""));
            setSingleBankMoney(data.optString("singleBankMoney",""));
            setSubbranchBank(data.optString("subbranchBank",""));
            setCode(data.optString("code",""));
            setSignedCount(data.optString("signedCount",""));
            setBankCardId(data.optString("bankCardID", ""));
            setPaymentDateUrl(data.optString("paymentDateURL",""));
            setBankCode(data.optString("bankCode",""));
            setMasterBank(data.optString("isMasterBank",""));
            setBranchBankStatus(data.optString("branchBankStatus", ""));
            setWithdrawTime(data.optString("withdrawTime",""));
            setWithdrawSuccessTime(data.optString("withdrawSuccessTime",""));
            setServiceTel(data.optString("serviceTel",""));
            setMinLimit(data.optString("minLimit", ""));
            setRealWithdrawMoney(data.optString("realWithdrawMoney", ""));
        }
    }

    /**
     * Rebuilds an instance by reading the strings in exactly the order writeToParcel wrote them. A
     * Parcel holds no field names, so reading in another order would put each value into the wrong
     * field. BaseEntity is built through its no-argument constructor, so it receives no data here.
     */
    protected Withdraw(Parcel in) {
        accountMoney =  in.readString();
        bankName =  in.readString();
        cardCode =  in.readString();
        cardNum =  in.readString();
        logo = in.readString();
        color = in.readString();
        accountType = in.readString();
        memberName = in.readString();
        singleBankMoney = in.readString();
        subbranchBank = in.readString();
        code = in.readString();
        signedCount = in.readString();
        bankCardId = in.readString();
        paymentDateUrl = in.readString();
        bankCode = in.readString();
        masterBank = in.readString();
        branchBankStatus = in.readString();
        withdrawTime = in.readString();
        withdrawSuccessTime = in.readString();
        serviceTel = in.readString();
        minLimit = in.readString();
        realWithdrawMoney = in.readString();
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }


    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSingleBankMoney(String singleBankMoney) {
        this.singleBankMoney = singleBankMoney;
    }

    public void setSubbranchBank(String subbranchBank) {
        this.subbranchBank = subbranchBank;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSignedCount(String signedCount) {
        this.signedCount = signedCount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getPaymentDateUrl() {
        return paymentDateUrl;
    }

    public void setPaymentDateUrl(String paymentDateUrl) {
        this.paymentDateUrl = paymentDateUrl;
    }


    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setMasterBank(String masterBank) {
        this.masterBank = masterBank;
    }

    public void setBranchBankStatus(String branchBankStatus) {
        this.branchBankStatus = branchBankStatus;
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

    public void setWithdrawSuccessTime(String withdrawSuccessTime) {
        this.withdrawSuccessTime = withdrawSuccessTime;
    }

    public void setMinLimit(String minLimit) {
        this.minLimit = minLimit;
    }

    public String getRealWithdrawMoney() {
        return realWithdrawMoney;
    }

    public void setRealWithdrawMoney(String realWithdrawMoney) {
        this.realWithdrawMoney = realWithdrawMoney;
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

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountMoney);
        dest.writeString(bankName);
        dest.writeString(cardCode);
        dest.writeString(cardNum);
        dest.writeString(logo);
        dest.writeString(color);
        dest.writeString(accountType);

        dest.writeString(memberName);
        dest.writeString(singleBankMoney);
        dest.writeString(subbranchBank);
        dest.writeString(code);
        dest.writeString(signedCount);
        dest.writeString(bankCardId);
        dest.writeString(paymentDateUrl);
        dest.writeString(bankCode);
        dest.writeString(masterBank);
        dest.writeString(branchBankStatus);
        dest.writeString(withdrawTime);
        dest.writeString(withdrawSuccessTime);
        dest.writeString(serviceTel);
        dest.writeString(minLimit);
        dest.writeString(realWithdrawMoney);
    }

    /**
     * Required by Parcelable: the field must be public, static and named CREATOR for the framework
     * to find it. createFromParcel delegates to the Parcel constructor, and newArray allocates an
     * empty typed array.
     */
    public static final Creator<Withdraw> CREATOR = new Creator<Withdraw>() {
        @Override
        public Withdraw createFromParcel(Parcel in) {
            return new Withdraw(in);
        }

        @Override
        public Withdraw[] newArray(int size) {
            return new Withdraw[size];
        }
    };
}
