/*
 * Holds account and bound-card details from a query response: balance, account holder name, bank
 * name and logo, card numbers, card limits, service phone and bank status strings. The JSON
 * constructor copies eighteen keys into string fields. The class implements Parcelable so the
 * whole set can move between Android components. writeToParcel and the parcel constructor list the
 * same eighteen fields in the same order, and CREATOR uses that constructor to rebuild instances.
 * Nothing kept by BaseEntity travels through the parcel.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * <h1>签到账户查询查询</h1>
 *
 */

public class SignInfoQuery extends BaseEntity implements Parcelable {

    private String accountMoney;
    private String acctName;
    private String bankName;
    private String cardNum;
    private String idNum;
    private String bindCardCount;
    private String cardId;
    private String limitMessage;
    private String limitDay;
    private String limitSingle;
    private String serviceTel;
    private String minLimit;
    private String logo;
    private String color;
    private String accountType;
    /**
     * Parcelled between accountType and bankStatus, matching its read position in the parcel
     * constructor.
     */
    private String showCardNum;

    public void setShowCardNum(String showCardNum) {
        this.showCardNum = showCardNum;
    }

    /**
     * These two fields are declared after setShowCardNum but take the last two parcel slots, after
     * showCardNum.
     */
    private String bankStatus;
    private String bankMsg;

    public SignInfoQuery(JSONObject json) {
        super(json);
        // A null json leaves all eighteen fields null, so a parcel made from this object then
        // carries null strings.
        if (json != null) {

            setAccountMoney(json.optString("accountMoney", ""));
            setAcctName(json.optString("acctName", ""));
            setBankName(json.optString("bankName", ""));
            setCardNum(json.optString("cardNum", ""));
            setIdNum(json.optString("idNum", ""));
            // The JSON key is "cardID", spelled with capitals, while the field and accessors use
            // cardId.
            setCardId(json.optString("cardID", ""));
            setBindCardCount(json.optString("bindCardCount", ""));
            setLimitMessage(json.optString("limitMessage", ""));
            setLimitDay(json.optString("limitDay", ""));
            setLimitSingle(json.optString("limitSingle", ""));
            // No fallback is given here or for minLimit. The single-argument optString of org.json
            // returns an empty string when the key is absent, as the other fields do.
            setServiceTel(json.optString("serviceTel"));
            setMinLimit(json.optString("minLimit"));
            setLogo(json.optString("logo", ""));
            setColor(json.optString("color", ""));
            setAccountType(json.optString("accountType", ""));
            setShowCardNum(json.optString("showCardNum", ""));
            setBankStatus(json.optString("bankStatus", ""));
            setBankMsg(json.optString("bankMsg", ""));
        }

    }

    /**
     * Must read in the exact order writeToParcel writes. Inserting a field into one list but not
     * the other shifts every following value into the wrong field. The implicit super() call runs
     * BaseEntity's no-argument constructor, not the JSON one.
     */
    protected SignInfoQuery(Parcel in) {
        accountMoney = in.readString();
        acctName = in.readString();
        bankName = in.readString();
        cardNum = in.readString();
        idNum = in.readString();
        bindCardCount = in.readString();
        cardId = in.readString();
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
    }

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

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because every field is a String. A new field must be appended here and in
     * the parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountMoney);
        dest.writeString(acctName);
        dest.writeString(bankName);
        dest.writeString(cardNum);
        dest.writeString(idNum);
        dest.writeString(bindCardCount);
        dest.writeString(cardId);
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
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. newArray only sizes an
     * array whose slots are all null.
     */
    public static final Creator<SignInfoQuery> CREATOR = new Creator<SignInfoQuery>() {
        @Override
        public SignInfoQuery createFromParcel(Parcel in) {
            return new SignInfoQuery(in);
        }

        @Override
        public SignInfoQuery[] newArray(int size) {
            return new SignInfoQuery[size];
        }
    };
}
