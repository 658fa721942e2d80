/*
 * Carries the data of a withdrawal request as plain String fields: balance, bank card details,
 * limits, timing and message texts. Getters and setters only copy references, and no value is
 * parsed or checked, so amounts and times stay text. The class implements Parcelable so an
 * instance can be passed between Android components: writeToParcel flattens 25 of its 28 fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.sytetor.financing.bean.mine.widthdraw;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申请提现
 */
@SuppressWarnings("unused")
public class WithdrawResult implements Parcelable {
    /**
     * All fields start null; the first 25, from accountMoney down to friendlyMessage, take part in
     * parceling in their declaration order.
     */
    private String accountMoney;
    private String bankName;
    private String cardCode;
    private String cardNum;
    private String logo;
    private String color;
    private String accountType;
    private String memberName;
    private String singleBankMoney;
    private String subbranchBank; // 支行
    private String code;
    private String signedCount;
    private String bankCardID;
    private String paymentDateURL;
    private String bankCode; // 银行代码
    private String isMasterBank;
    private String branchBankStatus;
    /**
     * withdrawTime and withdrawSuccessTime are kept as opaque text; no date parsing or ordering
     * between them is enforced here.
     */
    private String withdrawTime; // 提现时间
    private String withdrawSuccessTime;
    private String serviceTel;
    private String minLimit; // 下限 小提示

    private String realWithdrawMoney; // 实际到账
    private String paymentTime;
    private String paymentTimeTitle;
    private String friendlyMessage;

    private String withDrawTipDefault;
    private String withDrawTip;
    private String withDrawUrl;


    /**
     * Setters store the given reference as is, including null or an empty string; no trimming,
     * format or number check happens in any of them.
     */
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

    public String getCardCode() {
        return cardCode;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSingleBankMoney() {
        return singleBankMoney;
    }

    public void setSingleBankMoney(String singleBankMoney) {
        this.singleBankMoney = singleBankMoney;
    }

    public String getSubbranchBank() {
        return subbranchBank;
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

    public String getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(String signedCount) {
        this.signedCount = signedCount;
    }

    public String getBankCardID() {
        return bankCardID;
    }

    public void setBankCardID(String bankCardID) {
        this.bankCardID = bankCardID;
    }

    public String getPaymentDateURL() {
        return paymentDateURL;
    }

    public void setPaymentDateURL(String paymentDateURL) {
        this.paymentDateURL = paymentDateURL;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIsMasterBank() {
        return isMasterBank;
    }

    public void setIsMasterBank(String isMasterBank) {
        this.isMasterBank = isMasterBank;
    }

    public String getBranchBankStatus() {
        return branchBankStatus;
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

    public void setMinLimit(String minLimit) {
        this.minLimit = minLimit;
    }

    public String getWithdrawSuccessTime() {
        return withdrawSuccessTime;
    }

    public void setWithdrawSuccessTime(String withdrawSuccessTime) {
        this.withdrawSuccessTime = withdrawSuccessTime;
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

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentTimeTitle() {
        return paymentTimeTitle;
    }

    public void setPaymentTimeTitle(String paymentTimeTitle) {
        this.paymentTimeTitle = paymentTimeTitle;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public void setFriendlyMessage(String friendlyMessage) {
        this.friendlyMessage = friendlyMessage;
    }

    public String getWithDrawTipDefault() {
        return withDrawTipDefault;
    }

    public String getWithDrawTip() {
        return withDrawTip;
    }

    public String getWithDrawUrl() {
        return withDrawUrl;
    }

    /* Parcelable */

    protected WithdrawResult(Parcel in) {
        // Reads strings in exactly the order writeToParcel wrote them; Parcel values carry no
        // names, so one step out of order shifts every later value into the wrong field, for
        // example swapping the first two reads would put the bank name into accountMoney.
        accountMoney = in.readString();
        bankName = in.readString();
        cardCode = in.readString();
        cardNum = in.readString();
        logo = in.readString();
        color = in.readString();
        accountType = in.readString();
        memberName = in.readString();
        singleBankMoney = in.readString();
        subbranchBank = in.readString();
        code = in.readString();
        signedCount = in.readString();
        bankCardID = in.readString();
        paymentDateURL = in.readString();
        bankCode = in.readString();
        isMasterBank = in.readString();
        branchBankStatus = in.readString();
        withdrawTime = in.readString();
        withdrawSuccessTime = in.readString();
        serviceTel = in.readString();
        minLimit = in.readString();
        realWithdrawMoney = in.readString();
        paymentTime = in.readString();
        paymentTimeTitle = in.readString();
        // friendlyMessage is the last value read; a new parceled field must be read after it here
        // and written after friendlyMessage in writeToParcel, at the same position in both.
        friendlyMessage = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors, so no special
        // content flag is needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field with writeString, which also encodes null, so a null field comes back
        // as null after unparceling rather than as an empty string.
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
        dest.writeString(bankCardID);
        dest.writeString(paymentDateURL);
        dest.writeString(bankCode);
        dest.writeString(isMasterBank);
        dest.writeString(branchBankStatus);
        dest.writeString(withdrawTime);
        dest.writeString(withdrawSuccessTime);
        dest.writeString(serviceTel);
        dest.writeString(minLimit);
        dest.writeString(realWithdrawMoney);
        dest.writeString(paymentTime);
        dest.writeString(paymentTimeTitle);
        // This is the last value written, matching the final read in the constructor; the flags
        // argument is not used, so the output is the same for every flag value.
        dest.writeString(friendlyMessage);
    }

    /**
     * The Android framework looks up this field by the name CREATOR to rebuild instances from a
     * Parcel, so it must keep this name and stay public and static.
     */
    public static final Creator<WithdrawResult> CREATOR = new Creator<WithdrawResult>() {
        @Override
        public WithdrawResult createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which is the route by which code
            // outside the class gets an instance from a Parcel.
            return new WithdrawResult(in);
        }

        @Override
        public WithdrawResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready for the caller to
            // fill when unparceling arrays.
            return new WithdrawResult[size];
        }
    };
}
