/*
 * Carries a single string through an Android Parcel, so it can be passed wherever a Parcelable is
 * accepted.
 */
package com.sytetor.financing.bean.mine.recharge;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqForm implements Parcelable {
	private String reqForm;

	/**
	 * The only constructor reads from a Parcel, so creating an instance requires a Parcel, as
	 * CREATOR provides.
	 */
	protected ReqForm(Parcel in) {
		reqForm = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(reqForm);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ReqForm> CREATOR = new Creator<ReqForm>() {
		@Override
		public ReqForm createFromParcel(Parcel in) {
			return new ReqForm(in);
		}

		@Override
		public ReqForm[] newArray(int size) {
			return new ReqForm[size];
		}
	};

	public String getReqForm() {
		return reqForm;
	}

	public void setReqForm(String reqForm) {
		this.reqForm = reqForm;
	}
}
