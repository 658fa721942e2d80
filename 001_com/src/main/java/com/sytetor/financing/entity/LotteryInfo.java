/*
 * Holds one lottery share entry and can travel between Android components as a Parcelable.
 * Instances come either from the JSON constructor, which reads nine keys of the same names, or
 * from LotteryInfoTotle.parseList, which fills a blank instance through the setters. The parcel
 * holds only these nine strings, in a fixed order that writeToParcel and the Parcel constructor
 * must share.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LotteryInfo extends BaseEntity implements Parcelable {

	private String lottoryId;

	private String rate;

	private String shareAmount;

	private String shareCode;

	private String shareCount;

	private String investIncomeMoney;

	private String shareState;

	private String dayCount;

	private String singleMax;

	/**
	 * Leaves every field null; LotteryInfoTotle.parseList uses it before calling the setters.
	 */
	public LotteryInfo() {

	}

	public LotteryInfo(JSONObject jsonObject) {
		super(jsonObject);
		if (jsonObject != null) {
			setLottoryId(jsonObject.optString("lottoryId", ""));
			setRate(jsonObject.optString("rate", ""));
			setShareAmount(jsonObject.optString("shareAmount", ""));
			setShareCode(jsonObject.optString("shareCode", ""));
			setShareCount(jsonObject.optString("shareCount", ""));
			setInvestIncomeMoney(jsonObject.optString("investIncomeMoney", ""));
			setShareState(jsonObject.optString("shareState", ""));
			setDayCount(jsonObject.optString("dayCount", ""));
			setSingleMax(jsonObject.optString("singleMax", ""));
		}
	}

	/**
	 * Reads the strings in exactly the order writeToParcel writes them, so a new field must be
	 * added at the same position in both. Inherited BaseEntity values are neither written nor
	 * read, so they are not carried across a parcel.
	 */
	protected LotteryInfo(Parcel in) {
		lottoryId = in.readString();
		rate = in.readString();
		shareAmount = in.readString();
		shareCode = in.readString();
		shareCount = in.readString();
		investIncomeMoney = in.readString();
		shareState = in.readString();
		dayCount = in.readString();
		singleMax = in.readString();
	}

	public String getLottoryId() {
		return lottoryId;
	}

	public void setLottoryId(String lottoryId) {
		this.lottoryId = lottoryId;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getShareAmount() {
		return shareAmount;
	}

	public void setShareAmount(String shareAmount) {
		this.shareAmount = shareAmount;
	}

	public void setShareCode(String shareCode) {
		this.shareCode = shareCode;
	}

	public String getShareCount() {
		return shareCount;
	}

	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}

	public String getInvestIncomeMoney() {
		return investIncomeMoney;
	}

	public void setInvestIncomeMoney(String investIncomeMoney) {
		this.investIncomeMoney = investIncomeMoney;
	}

	public String getShareState() {
		return shareState;
	}

	public void setShareState(String shareState) {
		this.shareState = shareState;
	}

	public String getDayCount() {
		return dayCount;
	}

	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}

	public void setSingleMax(String singleMax) {
		this.singleMax = singleMax;
	}

	/**
	 * None of the fields is a file descriptor, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel o, int i) {
		o.writeString(lottoryId);
		o.writeString(rate);
		o.writeString(shareAmount);
		o.writeString(shareCode);
		o.writeString(shareCount);
		o.writeString(investIncomeMoney);
		o.writeString(shareState);
		o.writeString(dayCount);
		o.writeString(this.singleMax);
	}

	/**
	 * Rebuilds instances through the Parcel constructor; newArray supplies typed arrays for
	 * Parcel's array and list readers.
	 */
	public static final Creator<LotteryInfo> CREATOR = new Creator<LotteryInfo>() {
		@Override
		public LotteryInfo createFromParcel(Parcel in) {
			return new LotteryInfo(in);
		}

		@Override
		public LotteryInfo[] newArray(int size) {
			return new LotteryInfo[size];
		}
	};

}
