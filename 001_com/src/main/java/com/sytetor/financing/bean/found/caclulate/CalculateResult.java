/*
 * Holds a calculator result: a yearDay string and two lists of day and rate pairs. It is
 * Parcelable, but writeToParcel and the Parcel constructor carry only yearDay, so an instance
 * rebuilt from a parcel has both lists null.
 */
package com.sytetor.financing.bean.found.caclulate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CalculateResult implements Parcelable {

	private String yearDay;
	private List<Calculate> jqtList;
	private List<Calculate> tremList;

	public List<Calculate> getJqtList() {
		return jqtList;
	}

	public void setJqtList(List<Calculate> jqtList) {
		this.jqtList = jqtList;
	}

	public List<Calculate> getTremList() {
		return tremList;
	}

	public void setTremList(List<Calculate> tremList) {
		this.tremList = tremList;
	}

	public String getYearDay() {
		return yearDay;
	}

	public void setYearDay(String yearDay) {
		this.yearDay = yearDay;
	}

	/**
	 * Reads yearDay from the same position writeToParcel writes it to; any field added to the
	 * parcel must be written and read in the same order.
	 */
	protected CalculateResult(Parcel in) {
		yearDay = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(yearDay);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CalculateResult> CREATOR = new Creator<CalculateResult>() {
		@Override
		public CalculateResult createFromParcel(Parcel in) {
			return new CalculateResult(in);
		}

		@Override
		public CalculateResult[] newArray(int size) {
			return new CalculateResult[size];
		}
	};

	/**
	 * Declared as an inner non-static class, so each Calculate needs an enclosing CalculateResult
	 * instance in order to be created.
	 */
	public class Calculate {

		private String day;
		private String rate;

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public String getRate() {
			return rate;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

	}

}
