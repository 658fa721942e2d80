/*
 * Carries a HomeLink between Android components. It is built from the "shared" sub-object of a
 * JSON response and written to or read from a Parcel as a single nested Parcelable.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytetor.financing.utils.CommonUtil;

import org.json.JSONObject;

public class LinkEntity implements Parcelable {

	private HomeLink link;

	public LinkEntity() {
	}

	public LinkEntity(JSONObject jsonObject) {
		if (!CommonUtil.isEmpty(jsonObject)) {
			setLink(new HomeLink(jsonObject.optJSONObject("shared")));
		}

	}

	public static final Creator<LinkEntity> CREATOR = new Creator() {
		@Override
		public LinkEntity createFromParcel(Parcel source) {
			return new LinkEntity(source);
		}

		@Override
		public LinkEntity[] newArray(int size) {
			return newLinkArray(size);
		}

		private LinkEntity[] newLinkArray(int size) {
			return new LinkEntity[size];
		}

	};

	/**
	 * Reads the one value that writeToParcel writes; HomeLink's class loader is passed so
	 * readParcelable can find HomeLink's CREATOR.
	 */
	protected LinkEntity(Parcel parcel) {
		link = parcel.readParcelable(HomeLink.class.getClassLoader());
	}

	public void setLink(HomeLink link) {
		this.link = link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(link, flags);
	}

}
