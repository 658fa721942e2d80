/*
 * Holds one link from the server as nine strings, built either from a JSONObject or from a Parcel.
 * The JSON constructor reads every key with optString and a "" default, so missing keys give ""
 * and not null; the no-argument constructor leaves every field null. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Several getters return another field than
 * their name suggests: getName and getUrlName give title, getUrlContent gives url, getImgUrl gives
 * cover and getImgId gives imageUid.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One link the server sends (banner, icon, help entry, start-up image, share target), with the
 * keys of bean.common.HomeLink. A null object gives a link with every field "". The image is the
 * "cover" (its id "imageUid"); the page to open is "url" under the name "title".
 */
public class HomeLink implements Parcelable {
	private String title;
	private String url;
	private String cover;
	private String icon;
	private String imageUid;
	private String tagLine;
	private String shareable;
	private String action;
	private String skipType;

	public HomeLink() {
	}

	public HomeLink(JSONObject json) {
		// Replacing a null object with an empty one sends every optString call to its "" default.
		if (json == null) {
			json = new JSONObject();
		}
		title = json.optString("title", "");
		url = json.optString("url", "");
		cover = json.optString("cover", "");
		icon = json.optString("icon", "");
		imageUid = json.optString("imageUid", "");
		tagLine = json.optString("tagLine", "");
		shareable = json.optString("shareable", "");
		action = json.optString("action", "");
		skipType = json.optString("skipType", "");
	}

	/**
	 * Reads in exactly the order writeToParcel writes; a new field must go in the same position in
	 * both methods.
	 */
	protected HomeLink(Parcel in) {
		title = in.readString();
		url = in.readString();
		cover = in.readString();
		icon = in.readString();
		imageUid = in.readString();
		tagLine = in.readString();
		shareable = in.readString();
		action = in.readString();
		skipType = in.readString();
	}

	/**
	 * Required by Parcelable so a HomeLink can be read back out of an Intent or Bundle.
	 */
	public static final Creator<HomeLink> CREATOR = new Creator<HomeLink>() {
		@Override
		public HomeLink createFromParcel(Parcel in) {
			return new HomeLink(in);
		}

		@Override
		public HomeLink[] newArray(int size) {
			return new HomeLink[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so the value is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(url);
		dest.writeString(cover);
		dest.writeString(icon);
		dest.writeString(imageUid);
		dest.writeString(tagLine);
		dest.writeString(shareable);
		dest.writeString(action);
		dest.writeString(skipType);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The link's name, its title.
	 */
	public String getName() {
		return title;
	}

	/**
	 * Returns the same title as getTitle and getName, so setTitle changes all three.
	 */
	public String getUrlName() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns url, like getUrl.
	 */
	public String getUrlContent() {
		return url;
	}

	/**
	 * The link's image, its cover.
	 */
	public String getImgUrl() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getImgId() {
		return imageUid;
	}

	public String getShareable() {
		return shareable;
	}

	public void setShareable(String shareable) {
		this.shareable = shareable;
	}

	public String getIconUrl() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * tagLine, action and skipType have setters but no getters in this class; they are still
	 * written to and read from the Parcel.
	 */
	public void setTagLine(String tagLine) {
		this.tagLine = tagLine;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setSkipType(String skipType) {
		this.skipType = skipType;
	}
}
