/*
 * Holds the rate figures for the earnings calculator, read from a server JSON reply or restored
 * from a Parcel, all kept as strings. The JSON constructor fills each field with optString, using
 * "0" for a missing rate and "360" for a missing yearDay. The Parcel constructor and writeToParcel
 * must handle the ten fields in the same order. The success flag and message read by the
 * calculator screen come from BaseEntity.
 */
package com.sytetor.financing.main.found.calculate;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytetor.financing.entity.BaseEntity;

import org.json.JSONObject;

public class EarnCalculate extends BaseEntity implements Parcelable {

    /**
     * Filled from the JSON key "bankRate" through setBankRate2 and read back through getBankRate2,
     * not through getBankRate.
     */
    private String bankRate; // 银行活期
    private String lctRate;
    private String yuEbaoRate; // 余额宝
    /**
     * Filled from the JSON key "jmjfHRate" through setBankRate and returned by getBankRate.
     */
    private String jmjfHRate;
    private String jmjfDRate;
    private String jmjfDRateOneMonth;
    private String jmjfDRateThreeMonth;
    private String jmjfDRateSixMonth;
    private String jmjfDRateOneYear;
    /**
     * Kept as a string and passed unchanged to the interest calculation as its day basis.
     */
    private String yearDay; // 360

    public EarnCalculate(JSONObject jsonObject) {
        super(jsonObject);
        // With a null object no setter runs, so every field stays null rather than "0".
        if (jsonObject != null) {
            // The "jmjfHRate" value is stored in jmjfHRate, because setBankRate writes that field.
            setBankRate(jsonObject.optString("jmjfHRate", "0"));
            setJmjfDRate(jsonObject.optString("jmjfDRate", "0"));
            setLctRate(jsonObject.optString("lctRate", "0"));
            // The "bankRate" value goes into the bankRate field, reachable only through
            // getBankRate2.
            setBankRate2(jsonObject.optString("bankRate", "0"));
            setYuEbaoRate(jsonObject.optString("yuEbaoRate", "0"));

            setJmjfDRateOneMonth(jsonObject.optString("jmjfDRateOneMonth", "0"));
            setJmjfDRateThreeMonth(jsonObject.optString("jmjfDRateThreeMonth", "0"));
            setJmjfDRateSixMonth(jsonObject.optString("jmjfDRateSixMonth", "0"));
            setJmjfDRateOneYear(jsonObject.optString("jmjfDRateOneYear", "0"));

            setYearDay(jsonObject.optString("yearDay", "360"));
        }
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * would put each value into the wrong field.
     */
    protected EarnCalculate(Parcel in) {
        bankRate = in.readString();
        lctRate = in.readString();
        yuEbaoRate = in.readString();
        jmjfHRate = in.readString();
        jmjfDRate = in.readString();
        jmjfDRateOneMonth = in.readString();
        jmjfDRateThreeMonth = in.readString();
        jmjfDRateSixMonth = in.readString();
        jmjfDRateOneYear = in.readString();
        yearDay = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<EarnCalculate> CREATOR = new Creator<EarnCalculate>() {
        @Override
        public EarnCalculate createFromParcel(Parcel in) {
            return new EarnCalculate(in);
        }

        @Override
        public EarnCalculate[] newArray(int size) {
            return new EarnCalculate[size];
        }
    };

    /**
     * Returns jmjfHRate; the bankRate field is returned by getBankRate2.
     */
    public String getBankRate() {
        return jmjfHRate;

    }

    public void setBankRate(String bankRate) {
        this.jmjfHRate = bankRate;
    }

    public String getJmjfDRate() {
        return jmjfDRate;
    }

    public void setJmjfDRate(String jmjfDRate) {
        this.jmjfDRate = jmjfDRate;
    }

    public String getBankRate2() {
        return bankRate;
    }

    public void setBankRate2(String bankRate) {
        this.bankRate = bankRate;
    }

    public String getLctRate() {
        return lctRate;
    }

    public void setLctRate(String lctRate) {
        this.lctRate = lctRate;
    }

    public String getYuEbaoRate() {
        return yuEbaoRate;
    }

    public void setYuEbaoRate(String yuEbaoRate) {
        this.yuEbaoRate = yuEbaoRate;
    }

    public String getJmjfDRateOneMonth() {
        return jmjfDRateOneMonth;
    }

    public void setJmjfDRateOneMonth(String jmjfDRateOneMonth) {
        this.jmjfDRateOneMonth = jmjfDRateOneMonth;
    }

    public String getJmjfDRateThreeMonth() {
        return jmjfDRateThreeMonth;
    }

    public void setJmjfDRateThreeMonth(String jmjfDRateThreeMonth) {
        this.jmjfDRateThreeMonth = jmjfDRateThreeMonth;
    }

    public String getJmjfDRateSixMonth() {
        return jmjfDRateSixMonth;
    }

    public void setJmjfDRateSixMonth(String jmjfDRateSixMonth) {
        this.jmjfDRateSixMonth = jmjfDRateSixMonth;
    }

    public String getJmjfDRateOneYear() {
        return jmjfDRateOneYear;
    }

    public void setJmjfDRateOneYear(String jmjfDRateOneYear) {
        this.jmjfDRateOneYear = jmjfDRateOneYear;
    }

    public String getYearDay() {
        return yearDay;
    }

    public void setYearDay(String yearDay) {
        this.yearDay = yearDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankRate);
        dest.writeString(lctRate);
        dest.writeString(yuEbaoRate);
        dest.writeString(jmjfHRate);
        dest.writeString(jmjfDRate);
        dest.writeString(jmjfDRateOneMonth);
        dest.writeString(jmjfDRateThreeMonth);
        dest.writeString(jmjfDRateSixMonth);
        dest.writeString(jmjfDRateOneYear);
        dest.writeString(yearDay);
    }
}
