/*
 * Holds account summary strings read from a JSON object and lets them pass between Android
 * components as a Parcelable. The JSON constructor fills each field through its setter.
 * writeToParcel and the Parcel constructor write and read the same thirteen strings in one fixed
 * order.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AccountEntity implements Parcelable {

    /**
     * Declared apart from the other fields, but parsed and parceled like them, as the last two
     * strings in the Parcel order.
     */
    private String hasProfit;
    private String kfMobile;

    public String getHasProfit() {
        return hasProfit;
    }

    public void setHasProfit(String hasProfit) {
        this.hasProfit = hasProfit;
    }

    /**
     * A null obj leaves every field null. Otherwise a missing key becomes an empty string, except
     * idCard, which defaults to "0".
     */
    public AccountEntity(JSONObject obj) {
        if (obj != null) {
            setAccountDate(obj.optString("accountDate", ""));
            setAccountMoney(obj.optString("accountMoney", ""));
            setAccountTotalMoney(obj.optString("accountTotalMoney", ""));
            setCardTip(obj.optString("cardTip", ""));
            setHasProfit(obj.optString("hasProfit", ""));
            setIcon(obj.optString("icon", ""));
            setContent(obj.optString("content", ""));
            setIdCard(obj.optString("idCard", "0"));
            setImgPath(obj.optString("imgPath", ""));
            setInvestMoney(obj.optString("investMoney", ""));
            setName(obj.optString("name", ""));
            setPhone(obj.optString("phone", ""));
            setKfMobile(obj.optString("kfMobile", ""));
        }
    }

    /**
     * Reads must follow exactly the order used in writeToParcel. Parcel strings carry no keys, so
     * reordering one side, or adding a field to only one side, shifts every later value.
     */
    protected AccountEntity(Parcel in) {
        accountDate = in.readString();
        accountMoney = in.readString();
        accountTotalMoney = in.readString();
        icon = in.readString();
        content = in.readString();
        idCard = in.readString();
        imgPath = in.readString();
        investMoney = in.readString();
        name = in.readString();
        phone = in.readString();
        cardTip = in.readString();
        hasProfit = in.readString();
        kfMobile = in.readString();
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getAccountTotalMoney() {
        return accountTotalMoney;
    }

    public void setAccountTotalMoney(String accountTotalMoney) {
        this.accountTotalMoney = accountTotalMoney;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardTip() {
        return cardTip;
    }

    public void setCardTip(String cardTip) {
        this.cardTip = cardTip;
    }

    /**
     * Declared below the accessors; having no initializers, they start null until a constructor or
     * setter assigns them.
     */
    private String accountDate;
    private String accountMoney;
    private String accountTotalMoney;
    private String cardTip;
    private String icon;
    private String content;
    private String idCard;
    private String imgPath;
    private String investMoney;
    private String name;
    private String phone;

    public String getKfMobile() {
        return kfMobile;
    }

    public void setKfMobile(String kfMobile) {
        this.kfMobile = kfMobile;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back, so keep both in step.
        // For example, cardTip is written eleventh and must be read eleventh.
        dest.writeString(accountDate);
        dest.writeString(accountMoney);
        dest.writeString(accountTotalMoney);
        dest.writeString(icon);
        dest.writeString(content);
        dest.writeString(idCard);
        dest.writeString(imgPath);
        dest.writeString(investMoney);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(cardTip);
        dest.writeString(hasProfit);
        dest.writeString(kfMobile);
    }


    /**
     * Used by the Android framework to rebuild instances from a Parcel. newArray only allocates an
     * array of the requested size, filled with null.
     */
    public static final Creator<AccountEntity> CREATOR = new Creator<AccountEntity>() {
        @Override
        public AccountEntity createFromParcel(Parcel in) {
            return new AccountEntity(in);
        }

        @Override
        public AccountEntity[] newArray(int size) {
            return new AccountEntity[size];
        }
    };
}
